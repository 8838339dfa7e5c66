/*
 * Common type for coupon list entries; each names the adapter view type that draws it.
 */
package com.galvovik.wienzufuss.coupons

interface CouponItemTypeProvider {
    val viewType: CouponListAdapter.ViewType
}

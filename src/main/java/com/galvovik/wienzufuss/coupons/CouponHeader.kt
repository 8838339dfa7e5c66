/*
 * List entry for the header row, with an optional image URL.
 */
package com.galvovik.wienzufuss.coupons

data class CouponHeader(
        val imageUrl: String? = null
) : CouponItemTypeProvider {
    override val viewType: CouponListAdapter.ViewType
        get() = CouponListAdapter.ViewType.VIEW_HEADER

}

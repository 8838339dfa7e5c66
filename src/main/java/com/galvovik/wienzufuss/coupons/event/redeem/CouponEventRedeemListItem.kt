/*
 * Each list item reports the CouponEventRedeemAdapter.ViewType it is shown with.
 */
package com.galvovik.wienzufuss.coupons.event.redeem

interface CouponEventRedeemListItem {

	val viewType: CouponEventRedeemAdapter.ViewType

}

package com.galvovik.wienzufuss.coupons.event.redeem

/**
 * Email row; as a data class, equal emails make equal entries.
 */
data class EmailEntry(val email: String?) : CouponEventRedeemListItem {

    override val viewType = CouponEventRedeemAdapter.ViewType.EMAIL
}

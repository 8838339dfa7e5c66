/*
 * A redeem list entry holding a possibly null address, shown with the ADDRESS view type.
 */
package com.galvovik.wienzufuss.coupons.event.redeem

import com.galvovik.wienzufuss.core.model.user.Address

data class AddressEntry(val address: Address?) : CouponEventRedeemListItem {

    override val viewType = CouponEventRedeemAdapter.ViewType.ADDRESS
}

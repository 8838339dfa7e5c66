/*
 * A closed set of redeem actions. Clicks with no data are singleton objects, while those carrying
 * an email, an address or a pickup station are data classes, so they compare by value.
 */
package com.galvovik.wienzufuss.coupons.event.redeem

import com.galvovik.wienzufuss.core.model.coupons.VoucherPickupStation
import com.galvovik.wienzufuss.core.model.user.Address

sealed class RedeemEvent {
    object OnBackClicked: RedeemEvent()
    object OnRetryClicked: RedeemEvent()
    object OnCancelClicked: RedeemEvent()
    data class OnClickEmailEditSave(val email: String): RedeemEvent()
    data class OnClickMail(val address: Address): RedeemEvent()
    object OnClickAddPickupStation: RedeemEvent()
    data class OnPickupStationClicked(val pickupStation: VoucherPickupStation): RedeemEvent()

}

/*
 * A redeem list row that wraps one pickup station and is tagged with the pickup-station view type
 * of CouponEventRedeemAdapter.
 */
package com.galvovik.wienzufuss.coupons.event.redeem

import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.core.model.coupons.VoucherPickupStation

data class PickupStationEntry(val station: VoucherPickupStation): CouponEventRedeemListItem {
    override val viewType = CouponEventRedeemAdapter.ViewType.PICKUPSTATION
    // Title of the row
    val resId = R.string.event_redeem_pickup_station_title
}

package com.galvovik.wienzufuss.coupons.event.redeem

import com.galvovik.wienzufuss.core.model.coupons.VoucherPickupStation

data class PickupStationEntry(val station: VoucherPickupStation): CouponEventRedeemListItem {
    override val viewType = CouponEventRedeemAdapter.ViewType.PICKUPSTATION
    // Android resource id used for this row
    val resId = 2132017473
}

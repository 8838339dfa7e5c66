package com.galvovik.wienzufuss.coupons.event.redeem

import com.galvovik.wienzufuss.core.model.coupons.VoucherPickupStation
import kotlinx.coroutines.flow.FlowCollector

// Passes on the pickup stations of each state and skips states that have none.
class CouponEventRedeemFragmentPickupStationsCollector<T>(
    val downstream: FlowCollector<List<VoucherPickupStation>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null station list ends here without emitting, so downstream keeps its last list. An
        // empty list still passes.
        val transformed = (value as CouponEventRedeemViewModel.State).pickupStations ?: return
        downstream.emit(transformed)
    }
}

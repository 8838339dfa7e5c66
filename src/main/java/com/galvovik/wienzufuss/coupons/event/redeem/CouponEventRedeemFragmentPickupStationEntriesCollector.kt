package com.galvovik.wienzufuss.coupons.event.redeem

import com.galvovik.wienzufuss.core.model.coupons.VoucherPickupStation
import kotlinx.coroutines.flow.FlowCollector

// Wraps every pickup station of the list in an entry before passing the list on.
class CouponEventRedeemFragmentPickupStationEntriesCollector<T>(
    val downstream: FlowCollector<List<PickupStationEntry>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each value must be a list of pickup stations. The order and size are kept, and an empty
        // list goes on as an empty list of entries.
        val transformed = (value as List<VoucherPickupStation>).map { PickupStationEntry(it) }
        downstream.emit(transformed)
    }
}

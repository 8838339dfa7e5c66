/*
 * Turns a flow of pickup station lists into a flow of PickupStationEntry lists. Each upstream list
 * goes through the entries collector, which wraps every station before emitting downstream.
 */
package com.galvovik.wienzufuss.coupons.event.redeem

import com.galvovik.wienzufuss.core.model.coupons.VoucherPickupStation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CouponEventRedeemFragmentPickupStationEntriesFlow(
    source: Flow<List<VoucherPickupStation>>
) : Flow<List<PickupStationEntry>> {

    val upstream = source

    override suspend fun collect(collector: FlowCollector<List<PickupStationEntry>>) {
        upstream.collect(CouponEventRedeemFragmentPickupStationEntriesCollector<List<VoucherPickupStation>>(collector))
    }
}

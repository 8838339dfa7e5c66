/*
 * Turns the view model's state flow into a flow of pickup station lists. The stations collector
 * forwards each state's list and drops states whose list is null, so downstream only sees non-null
 * lists.
 */
package com.galvovik.wienzufuss.coupons.event.redeem

import com.galvovik.wienzufuss.core.model.coupons.VoucherPickupStation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class CouponEventRedeemFragmentPickupStationsFlow(
    source: StateFlow<CouponEventRedeemViewModel.State>
) : Flow<List<VoucherPickupStation>> {

    /**
     * Only collection is needed, so the StateFlow is held as a plain Flow.
     */
    val upstream: Flow<CouponEventRedeemViewModel.State> = source

    override suspend fun collect(collector: FlowCollector<List<VoucherPickupStation>>) {
        upstream.collect(
            CouponEventRedeemFragmentPickupStationsCollector<CouponEventRedeemViewModel.State>(collector)
        )
    }
}

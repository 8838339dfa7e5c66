/*
 * Turns the view-model state flow into a flow of just the redeemed flag, and skips any state whose
 * flag is null.
 */
package com.galvovik.wienzufuss.coupons.couponredeemed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Extracts [CouponRedeemedViewModel.State.redeemed].
 */
class CouponRedeemedFragmentRedeemedFlow(
    private val upstream: StateFlow<CouponRedeemedViewModel.State>
): Flow<Boolean> {
    /**
     * Each collect call subscribes to upstream again and wraps the given collector in a filtering
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(RedeemedCollector(collector))
}

/*
 * Turns the view-model state flow into a flow of just the redeemed text, and skips any state whose
 * text is null.
 */
package com.galvovik.wienzufuss.coupons.couponredeemed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Extracts [CouponRedeemedViewModel.State.redeemedText].
 */
class CouponRedeemedFragmentRedeemedTextFlow(
    private val upstream: StateFlow<CouponRedeemedViewModel.State>
): Flow<String> {
    /**
     * A StateFlow never completes, so this collect suspends until the collecting coroutine is
     * cancelled.
     */
    override suspend fun collect(collector: FlowCollector<String>) =
        upstream.collect(RedeemedTextCollector(collector))
}

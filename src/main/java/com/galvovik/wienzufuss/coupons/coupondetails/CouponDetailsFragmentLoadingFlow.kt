/*
 * Exposes a flow of view-model states as a flow of loading flags for the fragment.
 */
package com.galvovik.wienzufuss.coupons.coupondetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Custom Flow that wraps the upstream Flow
class CouponDetailsFragmentLoadingFlow(
    private val upstream: Flow<CouponDetailsViewModel.State>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collection of this flow starts a fresh collection of the upstream. Each state is
        // emitted downstream as its isLoading value, in the collector's coroutine.
        upstream.collect(CouponDetailsFragmentLoadingCollector(collector))
    }
}

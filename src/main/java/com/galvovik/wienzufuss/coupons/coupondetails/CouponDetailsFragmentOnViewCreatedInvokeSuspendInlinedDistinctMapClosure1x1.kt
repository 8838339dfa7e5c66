package com.galvovik.wienzufuss.coupons.coupondetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Custom Flow that wraps the upstream Flow
class CouponDetailsFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapClosure1x1(
    private val upstream: Flow<CouponDetailsViewModel.State>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(DistinctMapCollector(collector))
    }
}

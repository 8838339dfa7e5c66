package com.galvovik.wienzufuss.coupons

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class CouponsListFlow(private val upstream: StateFlow<*>) : Flow<List<CouponItemTypeProvider>> {
    override suspend fun collect(collector: FlowCollector<List<CouponItemTypeProvider>>) =
            upstream.collect(CouponsListCollector(collector))
}

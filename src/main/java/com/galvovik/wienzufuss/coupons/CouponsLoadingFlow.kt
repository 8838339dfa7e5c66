package com.galvovik.wienzufuss.coupons

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.b0

class CouponsLoadingFlow(private val upstream: b0<*>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
            upstream.collect(CouponsLoadingCollector(collector))
}

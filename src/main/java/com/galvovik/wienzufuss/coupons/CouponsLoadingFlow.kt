/*
 * Exposes only the loading flag of a view-model state flow. Every upstream value must be a
 * CouponsViewModel.State, or the cast in the collector fails.
 */
package com.galvovik.wienzufuss.coupons

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class CouponsLoadingFlow(private val upstream: StateFlow<*>) : Flow<Boolean> {
    /**
     * Collecting a StateFlow never ends by itself, so cancel the collecting coroutine to stop.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
            upstream.collect(CouponsLoadingCollector(collector))
}

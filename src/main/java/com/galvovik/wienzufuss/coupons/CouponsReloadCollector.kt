package com.galvovik.wienzufuss.coupons

import kotlinx.coroutines.flow.FlowCollector

// Turns every incoming signal into a reload action.
class CouponsReloadCollector<T>(
        private val downstream: FlowCollector<CouponsViewModel.Action.Reload>
) : FlowCollector<T> {
    /**
     * The value is ignored, and null values trigger a reload as well.
     */
    override suspend fun emit(value: T) {
        downstream.emit(CouponsViewModel.Action.Reload)
    }
}

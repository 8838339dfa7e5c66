package com.galvovik.wienzufuss.coupons

import kotlinx.coroutines.flow.FlowCollector

// Forwards only the loading flag of each incoming state.
class CouponsLoadingCollector<T>(
        private val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws ClassCastException if the upstream emits anything other than
        // CouponsViewModel.State.
        val state = value as CouponsViewModel.State
        downstream.emit(state.isLoading)
    }
}

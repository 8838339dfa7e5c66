package com.galvovik.wienzufuss.authorizefit

import kotlinx.coroutines.flow.FlowCollector

class DistinctMapCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val state = value as AuthorizeFitViewModel.State
        downstream.emit(state.isLoading)
    }
}

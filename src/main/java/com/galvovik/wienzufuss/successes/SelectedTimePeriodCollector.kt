/*
 * Forwards only the selected time period of each incoming successes state to the downstream
 * collector and drops the rest of the state.
 */
package com.galvovik.wienzufuss.successes

import com.galvovik.wienzufuss.utils.SelectedTimePeriod

import kotlinx.coroutines.flow.FlowCollector

class SelectedTimePeriodCollector(private val downstream: FlowCollector<SelectedTimePeriod>) :
    FlowCollector<SuccessesViewModel.State> {
    override suspend fun emit(value: SuccessesViewModel.State) {
        downstream.emit(value.selectedTimePeriod)
    }
}

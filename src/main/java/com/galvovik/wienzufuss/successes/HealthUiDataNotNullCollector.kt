/*
 * Emits the health data of each state downstream and skips any state whose health data is null.
 */
package com.galvovik.wienzufuss.successes

import kotlinx.coroutines.flow.FlowCollector

class HealthUiDataNotNullCollector(private val downstream: FlowCollector<SuccessesViewModel.HealthUiData>) :
  FlowCollector<SuccessesViewModel.State> {

  override suspend fun emit(value: SuccessesViewModel.State) {
    value.healthUiData?.let { downstream.emit(it) }
  }
}

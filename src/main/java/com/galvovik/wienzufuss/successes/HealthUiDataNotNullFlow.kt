/*
 * Each collection wraps the collector in HealthUiDataNotNullCollector, which yields only non-null
 * health data; because the upstream is a StateFlow, collection suspends until it is cancelled.
 */
package com.galvovik.wienzufuss.successes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class HealthUiDataNotNullFlow(private val upstream: StateFlow<SuccessesViewModel.State>) :
  Flow<SuccessesViewModel.HealthUiData> {

  override suspend fun collect(collector: FlowCollector<SuccessesViewModel.HealthUiData>) {
    upstream.collect(HealthUiDataNotNullCollector(collector))
  }
}

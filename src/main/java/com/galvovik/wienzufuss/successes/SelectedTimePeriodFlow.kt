/*
 * Exposes the selected time period of a successes state flow as a flow of its own, through
 * SelectedTimePeriodCollector.
 */
package com.galvovik.wienzufuss.successes

import com.galvovik.wienzufuss.utils.SelectedTimePeriod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class SelectedTimePeriodFlow(private val upstream: StateFlow<SuccessesViewModel.State>) :
  Flow<SelectedTimePeriod> {

  /**
   * Collecting a StateFlow never completes by itself, so this collect runs until it is cancelled.
   */
  override suspend fun collect(collector: FlowCollector<SelectedTimePeriod>) {
    upstream.collect(SelectedTimePeriodCollector(collector))
  }
}

package com.galvovik.wienzufuss.successes

import kotlinx.coroutines.flow.FlowCollector

/** Passes values on only while the view model's current state is not loading. */
class NotLoadingFilterCollector(
  private val downstream: FlowCollector<Any>,
  private val fragment: SuccessesFragment
) : FlowCollector<Any> {

  override suspend fun emit(value: Any) {
    // The state is read for each value, so anything emitted while loading is dropped, not held
    // back.
    if (!fragment.viewModel.currentState().isLoading) {
      downstream.emit(value)
    }
  }
}

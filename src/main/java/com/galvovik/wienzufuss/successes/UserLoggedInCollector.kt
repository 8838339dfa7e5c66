package com.galvovik.wienzufuss.successes

import kotlinx.coroutines.flow.FlowCollector

/** Maps each state to its logged-in flag and passes it on. */
class UserLoggedInCollector(private val downstream: FlowCollector<Boolean>) :
  FlowCollector<SuccessesViewModel.State> {

  /**
   * Emits for every state, so an unchanged flag is passed on again.
   */
  override suspend fun emit(value: SuccessesViewModel.State) {
    downstream.emit(value.isUserLoggedIn)
  }
}

/*
 * Passes every action of any kind straight to the view model's dispatch.
 */
package com.galvovik.wienzufuss.successes

internal class SuccessesFragmentNextPeriodDispatcher(private val model: SuccessesViewModel) : suspend (SuccessesViewModel.Action) -> Unit {
  override suspend fun invoke(p1: SuccessesViewModel.Action): Unit = model.dispatch(p1)
}

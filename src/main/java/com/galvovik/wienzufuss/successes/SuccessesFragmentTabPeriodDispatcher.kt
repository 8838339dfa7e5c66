/*
 * Forwards each action unchanged to the view model's dispatch and suspends until it returns.
 */
package com.galvovik.wienzufuss.successes

internal class SuccessesFragmentTabPeriodDispatcher(
    private val model: SuccessesViewModel,
) : suspend (SuccessesViewModel.Action) -> Unit {

    override suspend fun invoke(action: SuccessesViewModel.Action) {
        model.dispatch(action)
    }
}

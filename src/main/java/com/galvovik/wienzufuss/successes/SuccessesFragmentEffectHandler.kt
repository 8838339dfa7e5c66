/*
 * Routes one-off view model events to the fragment. A ReloadAnonymousData event reloads for the
 * event's period and daily goal. An Error event shows the throwable with a retry that dispatches
 * Reload.
 */
package com.galvovik.wienzufuss.successes

import com.galvovik.wienzufuss.base.ui.showError

internal class SuccessesFragmentEffectHandler(
    private val fragment: SuccessesFragment,
) : suspend (SuccessesViewModel.Event) -> Unit {

    override suspend fun invoke(event: SuccessesViewModel.Event) {
        when (event) {
            is SuccessesViewModel.Event.ReloadAnonymousData -> {
                fragment.reloadAnonymousData(event.selectedTimePeriod, event.dailyGoalSteps)
            }

            is SuccessesViewModel.Event.Error -> fragment.showError(event.throwable)
                { fragment.viewModel.dispatch(SuccessesViewModel.Action.Reload) }
        }
    }
}

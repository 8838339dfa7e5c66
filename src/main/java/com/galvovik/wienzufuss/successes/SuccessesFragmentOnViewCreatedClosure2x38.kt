package com.galvovik.wienzufuss.successes

import extensions.handleError

internal class SuccessesFragmentOnViewCreatedClosure2x38(
    private val fragment: SuccessesFragment,
) : suspend (SuccessesViewModel.Event) -> Unit {

    override suspend fun invoke(event: SuccessesViewModel.Event) {
        when (event) {
            is SuccessesViewModel.Event.ReloadAnonymousDataEvent -> {
                fragment.reloadAnonymousData(event.selectedTimePeriod, event.dailyGoalSteps)
            }

            is SuccessesViewModel.Event.ErrorEvent -> fragment.handleError(event.throwable)
                { fragment.viewModel.dispatch(SuccessesViewModel.Action.Reload) }
        }
    }
}

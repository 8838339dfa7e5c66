/*
 * Gives the fragment a Boolean loading stream read straight from the view model's StateFlow.
 */
package com.galvovik.wienzufuss.authenticate.resetpassword

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** Maps the state flow to its loading flag. */
class ResetPasswordFragmentLoadingFlow(
    private val state: StateFlow<ResetPasswordViewModel.State>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // This never completes on its own, because a StateFlow keeps emitting; the current state
        // is forwarded first.
        state.collect(ResetPasswordFragmentLoadingCollector(collector))
    }
}

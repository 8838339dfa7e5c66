/*
 * Emits only the isLoading flag of each State it receives, so there is one Boolean downstream per
 * state.
 */
package com.galvovik.wienzufuss.authenticate.verifyemail

import kotlinx.coroutines.flow.FlowCollector

internal class VerifyEmailFragmentLoadingCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<VerifyEmailViewModel.State> {

    override suspend fun emit(
        value: VerifyEmailViewModel.State,
    ) = value.run {
        downstream.emit(
            isLoading,
        )
    }
}

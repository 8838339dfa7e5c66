/*
 * Adapts the Boolean collector into a state collector, forwarding only each state's isLoading flag
 * to the delegate.
 */
package com.galvovik.wienzufuss.authenticate.resetpassword

import kotlinx.coroutines.flow.FlowCollector

class ResetPasswordFragmentLoadingCollector(
    private val delegate: FlowCollector<Boolean>,
) : FlowCollector<ResetPasswordViewModel.State> {

    override suspend fun emit(value: ResetPasswordViewModel.State) {
        delegate.emit(value.isLoading)
    }
}

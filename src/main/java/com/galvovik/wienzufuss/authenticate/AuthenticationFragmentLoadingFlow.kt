/*
 * Maps the view model's state stream to its isLoading flag for the loading renderer. Because
 * upstream is a StateFlow, collection never completes on its own.
 */
package com.galvovik.wienzufuss.authenticate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

// Emits the loading flag of each state.
internal class AuthenticationFragmentLoadingFlow(
    private val upstream: StateFlow<AuthenticationViewModel.State>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect {
        collector.emit(it.isLoading)
    }
}

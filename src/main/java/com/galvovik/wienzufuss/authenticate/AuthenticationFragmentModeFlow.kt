package com.galvovik.wienzufuss.authenticate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

// Emits the authentication mode of each state, skipping states without one.
internal class AuthenticationFragmentModeFlow(
    private val upstream: StateFlow<AuthenticationViewModel.State>
) : Flow<AuthenticationMode> {
    override suspend fun collect(collector: FlowCollector<AuthenticationMode>) = upstream.collect {
        // States without a mode are skipped; the same mode repeats when other state fields change.
        it.authenticationMode?.let { mode -> collector.emit(mode) }
    }
}

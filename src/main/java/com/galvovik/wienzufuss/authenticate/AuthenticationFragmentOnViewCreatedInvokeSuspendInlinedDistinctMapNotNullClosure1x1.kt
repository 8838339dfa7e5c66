package com.galvovik.wienzufuss.authenticate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.b0

// Emits the authentication mode of each state, skipping states without one.
internal class AuthenticationFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapNotNullClosure1x1(
    private val upstream: b0<AuthenticationViewModel.State>
) : Flow<AuthenticationMode> {
    override suspend fun collect(collector: FlowCollector<AuthenticationMode>) = upstream.collect {
        it.authenticationMode?.let { mode -> collector.emit(mode) }
    }
}

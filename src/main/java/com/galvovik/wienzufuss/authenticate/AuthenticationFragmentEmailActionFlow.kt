package com.galvovik.wienzufuss.authenticate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each input event to a login/register action, or null when the input is invalid.
class AuthenticationFragmentEmailActionFlow(private val fragment: AuthenticationFragment, private val source: Flow<Unit>) : Flow<AuthenticationViewModel.Action.EmailAction?> {

    /**
     * Each collect subscribes to source afresh with a new ValidateInputCollector bound to this
     * fragment.
     */
    override suspend fun collect(collector: FlowCollector<AuthenticationViewModel.Action.EmailAction?>) {
        source.collect(ValidateInputCollector(collector, fragment))
    }

}

package com.galvovik.wienzufuss.authenticate

import b8.GoogleCredential
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthenticationFragmentOnViewCreatedInvokeSuspendInlinedMapClosure1x2(
    private val upstream: Flow<GoogleCredential>
) : Flow<AuthenticationViewModel.Action.GoogleAuthenticateAction> {
    override suspend fun collect(
        collector: FlowCollector<AuthenticationViewModel.Action.GoogleAuthenticateAction>
    ) {
        upstream.collect(GoogleActionFlowCollector(collector))
    }
}

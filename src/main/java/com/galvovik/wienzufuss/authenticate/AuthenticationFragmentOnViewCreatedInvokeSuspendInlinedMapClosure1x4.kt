package com.galvovik.wienzufuss.authenticate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the Facebook tokens of the upstream flow to [AuthenticationViewModel.Action.OnAuthenticateWithFacebook].
 */
class AuthenticationFragmentOnViewCreatedInvokeSuspendInlinedMapClosure1x4(
    private val source: AuthenticationFragmentOnViewCreatedInvokeSuspendInlinedMapNotNullClosure1x2
) : Flow<AuthenticationViewModel.Action.OnAuthenticateWithFacebook> {
    override suspend fun collect(collector: FlowCollector<AuthenticationViewModel.Action.OnAuthenticateWithFacebook>) {
        source.collect(FacebookAuthenticateCollector(collector))
    }
}

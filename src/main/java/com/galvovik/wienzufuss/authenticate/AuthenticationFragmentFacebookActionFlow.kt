/*
 * Turns the Facebook token flow into view-model actions. The flow is cold, so each call to collect
 * starts its own collection of the token source, and failed sign-ins never arrive here.
 */
package com.galvovik.wienzufuss.authenticate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the Facebook tokens of the upstream flow to [AuthenticationViewModel.Action.OnAuthenticateWithFacebook].
 */
class AuthenticationFragmentFacebookActionFlow(
    private val source: AuthenticationFragmentFacebookTokenFlow
) : Flow<AuthenticationViewModel.Action.OnAuthenticateWithFacebook> {
    override suspend fun collect(collector: FlowCollector<AuthenticationViewModel.Action.OnAuthenticateWithFacebook>) {
        // Suspends until the token source completes or is cancelled; each token is wrapped by
        // FacebookAuthenticateCollector.
        source.collect(FacebookAuthenticateCollector(collector))
    }
}

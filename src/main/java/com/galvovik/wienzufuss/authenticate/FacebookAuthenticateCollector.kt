/*
 * Forwards one OnAuthenticateWithFacebook action for each access token it receives, in arrival
 * order, to the wrapped downstream collector.
 */
package com.galvovik.wienzufuss.authenticate

import com.facebook.AccessToken
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector used by [AuthenticationFragmentFacebookActionFlow.collect]:
 * wraps every received token into a [AuthenticationViewModel.Action.OnAuthenticateWithFacebook].
 */
class FacebookAuthenticateCollector(
    private val collector: FlowCollector<AuthenticationViewModel.Action.OnAuthenticateWithFacebook>
) : FlowCollector<AccessToken> {
    override suspend fun emit(value: AccessToken) {
        // Suspends until the downstream collector has handled the action, so the upstream waits
        // before its next token.
        collector.emit(AuthenticationViewModel.Action.OnAuthenticateWithFacebook(value))
    }
}

/*
 * Turns each upstream trigger into a call to GoogleAuthHelper.authenticateWithGoogle with the
 * fragment and emits the AuthResult; work starts only when collected, once per trigger.
 */
package com.galvovik.wienzufuss.authenticate

import com.galvovik.wienzufuss.social.google.GoogleAuthHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthenticationFragmentGoogleSignInFlow(
    private val fragment: AuthenticationFragment,
    private val upstream: Flow<Unit>
) : Flow<GoogleAuthHelper.AuthResult> {
    override suspend fun collect(
        collector: FlowCollector<GoogleAuthHelper.AuthResult>
    ) = upstream.collect(
        GoogleAuthFlowCollector(collector, fragment)
    )
}

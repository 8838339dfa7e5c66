/*
 * Ignores the incoming Unit and emits the AuthResult of authenticateWithGoogle for the fragment,
 * so each trigger whose call returns yields one result downstream.
 */
package com.galvovik.wienzufuss.authenticate

import com.galvovik.wienzufuss.social.google.GoogleAuthHelper
import kotlinx.coroutines.flow.FlowCollector

class GoogleAuthFlowCollector(
    private val downstream: FlowCollector<GoogleAuthHelper.AuthResult>,
    private val fragment: AuthenticationFragment
) : FlowCollector<Unit> {
    override suspend fun emit(
        value: Unit
    ) = downstream.emit(GoogleAuthHelper.authenticateWithGoogle(fragment))
}

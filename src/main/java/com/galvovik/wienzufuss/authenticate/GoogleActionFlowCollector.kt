/*
 * Wraps each received AuthCredential in an OnAuthenticateWithGoogle action and emits it
 * downstream, with no filtering or buffering between the two.
 */
package com.galvovik.wienzufuss.authenticate

import com.google.firebase.auth.AuthCredential
import kotlinx.coroutines.flow.FlowCollector

class GoogleActionFlowCollector(
    private val downstream: FlowCollector<AuthenticationViewModel.Action.OnAuthenticateWithGoogle>
) : FlowCollector<AuthCredential> {
    override suspend fun emit(value: AuthCredential) =
        downstream.emit(
            AuthenticationViewModel.Action.OnAuthenticateWithGoogle(value)
        )
}

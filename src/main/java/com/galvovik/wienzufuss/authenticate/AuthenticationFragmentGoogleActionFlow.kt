/*
 * Converts each Google AuthCredential from upstream into an OnAuthenticateWithGoogle action, one
 * per credential and in arrival order, ready to be fed to the view model.
 */
package com.galvovik.wienzufuss.authenticate

import com.google.firebase.auth.AuthCredential
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthenticationFragmentGoogleActionFlow(
    private val upstream: Flow<AuthCredential>
) : Flow<AuthenticationViewModel.Action.OnAuthenticateWithGoogle> {
    override suspend fun collect(
        collector: FlowCollector<AuthenticationViewModel.Action.OnAuthenticateWithGoogle>
    ) {
        upstream.collect(GoogleActionFlowCollector(collector))
    }
}

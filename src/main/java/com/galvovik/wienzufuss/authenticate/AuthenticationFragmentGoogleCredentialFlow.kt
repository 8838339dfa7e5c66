package com.galvovik.wienzufuss.authenticate

import com.galvovik.wienzufuss.social.google.GoogleAuthHelper
import com.google.firebase.auth.AuthCredential
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the credential of every successful Google sign-in result; errors are handled by
 * [GoogleAuthResultCollector] and dropped.
 */
class AuthenticationFragmentGoogleCredentialFlow(
    private val fragment: AuthenticationFragment,
    private val source: Flow<GoogleAuthHelper.AuthResult>
) : Flow<AuthCredential> {
    override suspend fun collect(collector: FlowCollector<AuthCredential>) {
        // Each collect creates a new GoogleAuthResultCollector bound to the fragment, so errors
        // are handled per active collector.
        source.collect(GoogleAuthResultCollector(collector, fragment))
    }
}

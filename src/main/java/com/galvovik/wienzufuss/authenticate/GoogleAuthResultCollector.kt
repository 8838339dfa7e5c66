package com.galvovik.wienzufuss.authenticate

import com.galvovik.wienzufuss.social.google.GoogleAuthHelper
import com.google.firebase.auth.AuthCredential
import com.galvovik.wienzufuss.base.ui.showError
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector used by [AuthenticationFragmentGoogleCredentialFlow.collect].
 * Passes the credential of a [GoogleAuthHelper.AuthResult.Success] downstream; on
 * [GoogleAuthHelper.AuthResult.Error] it hides the progress indicator and shows the error.
 */
class GoogleAuthResultCollector(
    private val collector: FlowCollector<AuthCredential>,
    private val fragment: AuthenticationFragment
) : FlowCollector<GoogleAuthHelper.AuthResult> {
    override suspend fun emit(value: GoogleAuthHelper.AuthResult) {
        val credential = when (value) {
            is GoogleAuthHelper.AuthResult.Success -> value.authCredential
            is GoogleAuthHelper.AuthResult.Error -> {
                // On failure nothing reaches downstream, so the progress indicator is hidden here
                // and not by a later action.
                fragment.dispatchLoading(false)
                fragment.showError(value.throwable, null)
                null
            }
        }
        // A null credential marks an error already handled above; only successful credentials are
        // passed on.
        if (credential != null) collector.emit(credential)
    }
}

package com.galvovik.wienzufuss.authenticate

import com.facebook.AccessToken
import com.galvovik.wienzufuss.social.facebook.FacebookSignInResult
import com.galvovik.wienzufuss.base.ui.showError
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector used by [AuthenticationFragmentFacebookTokenFlow.collect].
 * Passes the token of a [FacebookSignInResult.Success] downstream; on [FacebookSignInResult.Error]
 * it hides the progress indicator and shows the error.
 */
class FacebookSignInResultCollector(
    private val collector: FlowCollector<AccessToken>,
    private val fragment: AuthenticationFragment
) : FlowCollector<FacebookSignInResult> {
    override suspend fun emit(value: FacebookSignInResult) {
        val credential = when (value) {
            is FacebookSignInResult.Success -> value.loginResult.accessToken
            is FacebookSignInResult.Error -> {
                // Loading is cleared here because nothing is emitted on an error, so no downstream
                // action follows this result.
                fragment.dispatchLoading(false)
                fragment.showError(value.throwable, null)
                null
            }
        }
        // Only a success yields a token, so downstream never receives errors or nulls.
        if (credential != null) collector.emit(credential)
    }
}

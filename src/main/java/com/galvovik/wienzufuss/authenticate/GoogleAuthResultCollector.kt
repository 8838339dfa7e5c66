package com.galvovik.wienzufuss.authenticate

import com.galvovik.wienzufuss.social.google.GoogleAuthHelper
import kotlinx.coroutines.flow.FlowCollector
import util.FragmentUtils

/**
 * Collector used by [AuthenticationFragmentOnViewCreatedInvokeSuspendInlinedMapNotNullClosure1x1.collect].
 * Passes the credential of a [GoogleAuthHelper.AuthResult.Success] downstream; on
 * [GoogleAuthHelper.AuthResult.Error] it hides the progress indicator and shows the error.
 */
class GoogleAuthResultCollector(
    private val collector: FlowCollector<b8.b_2>,
    private val fragment: AuthenticationFragment
) : FlowCollector<GoogleAuthHelper.AuthResult> {
    override suspend fun emit(value: GoogleAuthHelper.AuthResult) {
        val credential = when (value) {
            is GoogleAuthHelper.AuthResult.Success -> value.authCredential
            is GoogleAuthHelper.AuthResult.Error -> {
                fragment.showLoading(false)
                FragmentUtils.showError(fragment, value.throwable, null)
                null
            }
        }
        if (credential != null) collector.emit(credential)
    }
}

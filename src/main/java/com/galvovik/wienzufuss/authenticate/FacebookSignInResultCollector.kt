package com.galvovik.wienzufuss.authenticate

import com.galvovik.wienzufuss.social.facebook.FacebookSignInResult
import kotlinx.coroutines.flow.FlowCollector
import util.FragmentUtils

/**
 * Collector used by [AuthenticationFragmentOnViewCreatedInvokeSuspendInlinedMapNotNullClosure1x2.collect].
 * Passes the token of a [FacebookSignInResult.Success] downstream; on [FacebookSignInResult.Error]
 * it hides the progress indicator and shows the error.
 */
class FacebookSignInResultCollector(
    private val collector: FlowCollector<e3.a_2>,
    private val fragment: AuthenticationFragment
) : FlowCollector<FacebookSignInResult> {
    override suspend fun emit(value: FacebookSignInResult) {
        val credential = when (value) {
            is FacebookSignInResult.Success -> value.loginResult.a
            is FacebookSignInResult.Error -> {
                fragment.showLoading(false)
                FragmentUtils.showError(fragment, value.throwable, null)
                null
            }
        }
        if (credential != null) collector.emit(credential)
    }
}

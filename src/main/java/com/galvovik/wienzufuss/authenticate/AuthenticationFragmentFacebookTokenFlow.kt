package com.galvovik.wienzufuss.authenticate

import com.facebook.AccessToken
import com.galvovik.wienzufuss.social.facebook.FacebookSignInResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the token of every successful Facebook sign-in result; errors are handled by
 * [FacebookSignInResultCollector] and dropped.
 */
class AuthenticationFragmentFacebookTokenFlow(
    private val fragment: AuthenticationFragment,
    private val source: Flow<FacebookSignInResult>
) : Flow<AccessToken> {
    override suspend fun collect(collector: FlowCollector<AccessToken>) {
        // Each collect creates a new FacebookSignInResultCollector, so sign-in errors are handled
        // once per active collector.
        source.collect(FacebookSignInResultCollector(collector, fragment))
    }
}

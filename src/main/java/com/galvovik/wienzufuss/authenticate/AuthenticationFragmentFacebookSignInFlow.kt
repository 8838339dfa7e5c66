/*
 * Turns each upstream trigger into one Facebook sign-in run against the fragment and emits its
 * result; nothing runs until collect is called, and each collection subscribes upstream afresh.
 */
package com.galvovik.wienzufuss.authenticate

import com.galvovik.wienzufuss.social.facebook.FacebookSignInResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthenticationFragmentFacebookSignInFlow(
    private val fragment: AuthenticationFragment,
    private val upstream: Flow<Unit>
) : Flow<FacebookSignInResult> {
    override suspend fun collect(
        collector: FlowCollector<FacebookSignInResult>
    ) = upstream.collect(
        FacebookSignInFlowCollector(collector, fragment)
    )
}

/*
 * Adapts a Unit trigger into a Facebook sign-in: the incoming value is ignored and the fragment's
 * signInWithFacebook result is emitted downstream, one result per trigger.
 */
package com.galvovik.wienzufuss.authenticate

import com.galvovik.wienzufuss.social.facebook.FacebookSignInResult
import com.galvovik.wienzufuss.social.facebook.signInWithFacebook
import kotlinx.coroutines.flow.FlowCollector

class FacebookSignInFlowCollector(
    private val downstream: FlowCollector<FacebookSignInResult>,
    private val fragment: AuthenticationFragment
) : FlowCollector<Unit> {
    override suspend fun emit(
        value: Unit
    ) = downstream.emit(fragment.signInWithFacebook())
}

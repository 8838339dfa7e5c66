package com.galvovik.wienzufuss.authenticate

import com.galvovik.wienzufuss.social.facebook.FacebookSignInResult
import com.galvovik.wienzufuss.social.facebook.signInWithFacebook
import kotlinx.coroutines.flow.FlowCollector
import pb.EmptyResult

class FacebookSignInFlowCollector(
    private val downstream: FlowCollector<FacebookSignInResult>,
    private val fragment: AuthenticationFragment
) : FlowCollector<EmptyResult> {
    override suspend fun emit(
        value: EmptyResult
    ) = downstream.emit(fragment.signInWithFacebook())
}

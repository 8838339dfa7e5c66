package com.galvovik.wienzufuss.authenticate

import com.galvovik.wienzufuss.social.google.GoogleAuthHelper
import kotlinx.coroutines.flow.FlowCollector
import pb.EmptyResult

class GoogleAuthFlowCollector(
    private val downstream: FlowCollector<GoogleAuthHelper.AuthResult>,
    private val fragment: AuthenticationFragment
) : FlowCollector<EmptyResult> {
    override suspend fun emit(
        value: EmptyResult
    ) = downstream.emit(GoogleAuthHelper.authenticateWithGoogle(fragment))
}

package com.galvovik.wienzufuss.authenticate

import b8.GoogleCredential
import kotlinx.coroutines.flow.FlowCollector

class GoogleActionFlowCollector(
    private val downstream: FlowCollector<AuthenticationViewModel.Action.GoogleAuthenticateAction>
) : FlowCollector<GoogleCredential> {
    override suspend fun emit(value: GoogleCredential) =
        downstream.emit(
            AuthenticationViewModel.Action.GoogleAuthenticateAction(value)
        )
}

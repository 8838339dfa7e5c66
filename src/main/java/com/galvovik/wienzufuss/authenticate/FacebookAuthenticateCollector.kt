package com.galvovik.wienzufuss.authenticate

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector used by [AuthenticationFragmentOnViewCreatedInvokeSuspendInlinedMapClosure1x4.collect]:
 * wraps every received token into a [AuthenticationViewModel.Action.FacebookAuthenticateAction].
 */
class FacebookAuthenticateCollector(
    private val collector: FlowCollector<AuthenticationViewModel.Action.FacebookAuthenticateAction>
) : FlowCollector<e3.a_2> {
    override suspend fun emit(value: e3.a_2) {
        collector.emit(AuthenticationViewModel.Action.FacebookAuthenticateAction(value))
    }
}

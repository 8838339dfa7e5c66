package com.galvovik.wienzufuss.authenticate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pb.EmptyResult

class AuthenticationFragmentOnViewCreatedInvokeSuspendInlinedFilterClosure1x1(
    private val fragment: AuthenticationFragment,
    private val upstream: Flow<EmptyResult>
) : Flow<EmptyResult> {
    override suspend fun collect(
        collector: FlowCollector<EmptyResult>
    ) = upstream.collect(
        ValidInputFilterCollector(collector, fragment)
    )
}

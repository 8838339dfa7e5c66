package com.galvovik.wienzufuss.authenticate.register

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.b0

class RegisterFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapNotNullClosure1x5(
    val source: b0<RegisterViewModel.State>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(
            UsernameCollector(collector)
        )
    }
}

package com.galvovik.wienzufuss.authenticate.register

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class RegisterFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapClosure1x1(
    private val source: StateFlow<RegisterViewModel.State>
) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>,
    ) {
        source.collect(NewsLetterCollector(collector))
    }
}

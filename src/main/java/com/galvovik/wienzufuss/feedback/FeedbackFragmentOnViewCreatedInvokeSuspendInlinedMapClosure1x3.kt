package com.galvovik.wienzufuss.feedback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FeedbackFragmentOnViewCreatedInvokeSuspendInlinedMapClosure1x3(private val upstream: Flow<Unit>) : Flow<FeedbackViewModel.Action.OnSubmit> {
    override suspend fun collect(collector: FlowCollector<FeedbackViewModel.Action.OnSubmit>) {
        upstream.collect(
            FeedbackSubmitCollector(
                collector
            )
        )
    }
}

/*
 * Turns a flow of Unit signals into submit actions: collecting it collects upstream through a
 * collector that emits OnSubmit for each signal.
 */
package com.galvovik.wienzufuss.feedback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FeedbackFragmentSubmitFlow(private val upstream: Flow<Unit>) : Flow<FeedbackViewModel.Action.OnSubmit> {
    override suspend fun collect(collector: FlowCollector<FeedbackViewModel.Action.OnSubmit>) {
        upstream.collect(
            FeedbackSubmitCollector(
                collector
            )
        )
    }
}

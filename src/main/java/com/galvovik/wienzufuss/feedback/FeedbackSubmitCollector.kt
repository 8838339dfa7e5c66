package com.galvovik.wienzufuss.feedback

import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps downstream so a Unit flow can be collected straight into OnSubmit actions.
 */
class FeedbackSubmitCollector(
    private val downstream: FlowCollector<FeedbackViewModel.Action.OnSubmit>
) : FlowCollector<Unit> {
    // Every upstream emission is turned into a submit action
    override suspend fun emit(value: Unit) {
        downstream.emit(FeedbackViewModel.Action.OnSubmit)
    }
}

package com.galvovik.wienzufuss.feedback

import kotlinx.coroutines.flow.FlowCollector
import pb.EmptyResult

class FeedbackSubmitCollector(
    private val downstream: FlowCollector<FeedbackViewModel.Action.OnSubmit>
) : FlowCollector<EmptyResult> {
    // Every upstream emission is turned into a submit action
    override suspend fun emit(value: EmptyResult) {
        downstream.emit(FeedbackViewModel.Action.OnSubmit)
    }
}

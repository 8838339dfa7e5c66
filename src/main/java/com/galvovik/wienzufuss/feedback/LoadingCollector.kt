/*
 * Forwards only the isLoading flag of each state, so a change to other fields repeats the same
 * Boolean downstream.
 */
package com.galvovik.wienzufuss.feedback

import kotlinx.coroutines.flow.FlowCollector

class LoadingCollector(val collector: FlowCollector<Boolean>) : FlowCollector<FeedbackViewModel.State> {
    override suspend fun emit(value: FeedbackViewModel.State) = collector.emit(value.isLoading)
}

/*
 * Maps each FeedbackViewModel state from the source to its isLoading flag through
 * LoadingCollector; collecting suspends until cancelled, since a state flow never completes.
 */
package com.galvovik.wienzufuss.feedback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class FeedbackFragmentLoadingFlow(val source:MutableStateFlow<FeedbackViewModel.State>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect(LoadingCollector(collector))
}

/*
 * Forwards only the stars of each state, null included, so a change to other fields can repeat the
 * same value.
 */
package com.galvovik.wienzufuss.feedback

import kotlinx.coroutines.flow.FlowCollector

class StarsCollector(val collector: FlowCollector<Int?>) : FlowCollector<FeedbackViewModel.State> {

    override suspend fun emit(value: FeedbackViewModel.State) = collector.emit(value.stars)
}

/*
 * Turns each received number into an OnRatingChange action by going through Float to Int, which
 * truncates toward zero, so 3.7 becomes 3.
 */
package com.galvovik.wienzufuss.feedback

import kotlinx.coroutines.flow.FlowCollector

class RatingChangeCollector(
    val collector: FlowCollector<FeedbackViewModel.Action.OnRatingChange>
) : FlowCollector<Number> {
    override suspend fun emit(value: Number) = collector.emit(FeedbackViewModel.Action.OnRatingChange(value.toFloat().toInt()))
}

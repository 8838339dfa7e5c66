/*
 * Wraps a numeric stream so each value reaches the collector as an OnRatingChange action, cut to a
 * whole number by RatingChangeCollector.
 */
package com.galvovik.wienzufuss.feedback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FeedbackFragmentRatingChangeFlow(
    val source: Flow<Number>
) : Flow<FeedbackViewModel.Action.OnRatingChange> {
    override suspend fun collect(collector: FlowCollector<FeedbackViewModel.Action.OnRatingChange>) {
        source.collect(
            RatingChangeCollector(
                collector
            )
        )
    }
}

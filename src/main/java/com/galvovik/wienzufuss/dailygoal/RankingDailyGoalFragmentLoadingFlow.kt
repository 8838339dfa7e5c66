/*
 * Exposes the loading flag of a view model state flow as its own flow by wrapping each collector.
 */
package com.galvovik.wienzufuss.dailygoal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

// Maps the view model state to its loading flag.
class RankingDailyGoalFragmentLoadingFlow(
    private val source: StateFlow<RankingDailyGoalViewModel.State>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Suspends until the collecting coroutine is cancelled, because collecting a StateFlow
        // never completes.
        source.collect(RankingDailyGoalFragmentLoadingCollector(downstream = collector))
    }
}

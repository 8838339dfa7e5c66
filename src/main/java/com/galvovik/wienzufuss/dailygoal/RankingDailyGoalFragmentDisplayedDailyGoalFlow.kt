package com.galvovik.wienzufuss.dailygoal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

// Maps the view model state to the daily goal shown.
class RankingDailyGoalFragmentDisplayedDailyGoalFlow(
    private val source: StateFlow<RankingDailyGoalViewModel.State>,
) : Flow<Int?> {
    /**
     * The source is a StateFlow, so collection never completes on its own. Repeated goals are
     * passed on.
     */
    override suspend fun collect(collector: FlowCollector<Int?>) {
        source.collect(RankingDailyGoalFragmentDisplayedDailyGoalCollector(collector))
    }
}

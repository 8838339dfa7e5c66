/*
 * Adapts a collector of displayed daily goals so it can receive whole view model states.
 */
package com.galvovik.wienzufuss.dailygoal

import kotlinx.coroutines.flow.FlowCollector

class RankingDailyGoalFragmentDisplayedDailyGoalCollector(
    private val downstream: FlowCollector<Int?>,
) : FlowCollector<RankingDailyGoalViewModel.State> {
    override suspend fun emit(value: RankingDailyGoalViewModel.State) {
        // A null goal is passed on unchanged.
        downstream.emit(value.displayedDailyGoal)
    }
}

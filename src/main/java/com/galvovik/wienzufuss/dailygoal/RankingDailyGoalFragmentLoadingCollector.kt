/*
 * Wraps a Boolean collector so each view model state sends only its loading flag downstream.
 */
package com.galvovik.wienzufuss.dailygoal

import kotlinx.coroutines.flow.FlowCollector

class RankingDailyGoalFragmentLoadingCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<RankingDailyGoalViewModel.State> {
    override suspend fun emit(value: RankingDailyGoalViewModel.State) {
        downstream.emit(value.isLoading)
    }
}

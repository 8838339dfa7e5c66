/*
 * Adapts the ranking state flow into a flow of guest daily targets.
 */
package com.galvovik.wienzufuss.ranking

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class RankingFragmentDailyTargetGuestFlow(stateFlow: StateFlow<RankingViewModel.State>) : Flow<Int> {
    val source: Flow<RankingViewModel.State> = stateFlow

    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each collect subscribes anew, so the current state's non-null target arrives first.
        source.collect(RankingFragmentDailyTargetGuestCollector(collector))
    }
}

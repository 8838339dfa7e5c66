/*
 * Maps each ranking view state to its guest daily target for a downstream Int collector.
 */
package com.galvovik.wienzufuss.ranking

import kotlinx.coroutines.flow.FlowCollector

class RankingFragmentDailyTargetGuestCollector(val downstream: FlowCollector<Int>) : FlowCollector<RankingViewModel.State> {
    override suspend fun emit(value: RankingViewModel.State) {
        // Copied to a local so the null check below smart-casts it to Int.
        val dailyTargetGuest = value.dailyTargetGuest
        // Only non-null targets are passed on
        if (dailyTargetGuest != null) downstream.emit(dailyTargetGuest)
    }
}

/*
 * Maps the detail state flow to a flow of its topThree leaderboards, which may be null. Each
 * collect subscribes to the StateFlow again and never completes on its own.
 */
package com.galvovik.wienzufuss.ranking.detail

import com.galvovik.wienzufuss.core.model.ranking.RankingLeaderboard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Maps each detail state of the source to its leaderboard.
 */
internal class RankingDetailFragmentTopThreeFlow(
    val source: StateFlow<RankingDetailViewModel.RankingDetailState>
) : Flow<RankingLeaderboard?> {
    override suspend fun collect(collector: FlowCollector<RankingLeaderboard?>) {
        source.collect(RankingDetailFragmentTopThreeCollector(collector))
    }
}

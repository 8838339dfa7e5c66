package com.galvovik.wienzufuss.ranking.detail

import com.galvovik.wienzufuss.core.model.ranking.RankingLeaderboard
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes the leaderboard of every received detail state on to the downstream collector.
 */
internal class RankingDetailFragmentTopThreeCollector(
    private val downstream: FlowCollector<RankingLeaderboard?>
) : FlowCollector<RankingDetailViewModel.RankingDetailState> {
    override suspend fun emit(value: RankingDetailViewModel.RankingDetailState) {
        // A null leaderboard is passed on as well, leaving it to the renderer to ignore.
        val rankingLeaderboard = value.topThree
        downstream.emit(rankingLeaderboard)
    }
}

package com.galvovik.wienzufuss.ranking.detail

import com.galvovik.wienzufuss.core.model.ranking.RankingLeaderboard
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes the leaderboard of every received detail state on to the downstream collector.
 */
internal class RankingDetailDistinctMapCollector<T>(
    private val downstream: FlowCollector<RankingLeaderboard?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val rankingLeaderboard = (value as RankingDetailViewModel.RankingDetailState).topThree
        downstream.emit(rankingLeaderboard)
    }
}

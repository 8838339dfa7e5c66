/*
 * Maps each ranking detail state to a pair of its area and user ranking and hands that pair
 * straight to the wrapped downstream collector, with nothing kept between calls.
 */
package com.galvovik.wienzufuss.ranking.detail

import com.galvovik.wienzufuss.core.model.ranking.Ranking
import kotlinx.coroutines.flow.FlowCollector

class RankingDetailFragmentAreaAndRankingCollector(private val downstream: FlowCollector<Pair<AreaArg?,Ranking?>>) : FlowCollector<RankingDetailViewModel.RankingDetailState> {
    override suspend fun emit(value: RankingDetailViewModel.RankingDetailState) {
        downstream.emit(Pair(value.area, value.userRanking))
    }
}

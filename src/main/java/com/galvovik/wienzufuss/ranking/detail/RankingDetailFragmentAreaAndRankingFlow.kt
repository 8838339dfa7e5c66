/*
 * Exposes a state flow as a flow of (area, user ranking) pairs. Each collection subscribes to the
 * upstream StateFlow through the pairing collector.
 */
package com.galvovik.wienzufuss.ranking.detail

import com.galvovik.wienzufuss.core.model.ranking.Ranking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class RankingDetailFragmentAreaAndRankingFlow(private val upstream: StateFlow<RankingDetailViewModel.RankingDetailState>) : Flow<Pair<AreaArg?,Ranking?>> {
    override suspend fun collect(collector: FlowCollector<Pair<AreaArg?,Ranking?>>) {
        // StateFlow collection never completes, so this suspends until the collecting coroutine is
        // cancelled.
        upstream.collect(RankingDetailFragmentAreaAndRankingCollector(collector))
    }
}

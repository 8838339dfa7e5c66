/*
 * Exposes only the Ranking part of the ranking state stream. Collecting this flow wraps the
 * downstream collector and subscribes it to the StateFlow until cancelled.
 */
package com.galvovik.wienzufuss.ranking

import com.galvovik.wienzufuss.core.model.ranking.Ranking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class RankingFragmentRankingFlow(val flow: StateFlow<RankingViewModel.State>) : Flow<Ranking> {
    override suspend fun collect(collector: FlowCollector<Ranking>) {
        val rankingCollector = RankingCollector(collector)
        flow.collect(rankingCollector)
    }

    private class RankingCollector(val collector: FlowCollector<Ranking>) :
        FlowCollector<RankingViewModel.State> {
        override suspend fun emit(value: RankingViewModel.State) {
            // States without a ranking are dropped rather than emitted as null, so collectors see
            // nothing until one is present.
            value.ranking?.let { collector.emit(it) }
        }
    }
}

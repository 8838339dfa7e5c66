/*
 * Turns the state flow into a flow of loading flags by collecting upstream through the loading
 * collector.
 */
package com.galvovik.wienzufuss.ranking.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class RankingDetailFragmentLoadingFlow(private val upstream: StateFlow<RankingDetailViewModel.RankingDetailState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A flag equal to the previous one is re-emitted whenever another state field changes.
        upstream.collect(RankingDetailFragmentLoadingCollector(collector))
    }
}

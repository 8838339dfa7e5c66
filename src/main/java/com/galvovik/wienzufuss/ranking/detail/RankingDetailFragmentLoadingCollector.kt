/*
 * Forwards only the loading flag of each ranking detail state to the downstream collector and
 * drops every other field.
 */
package com.galvovik.wienzufuss.ranking.detail

import kotlinx.coroutines.flow.FlowCollector

class RankingDetailFragmentLoadingCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<RankingDetailViewModel.RankingDetailState> {
    override suspend fun emit(value: RankingDetailViewModel.RankingDetailState) {
        downstream.emit(value.isLoading)
    }
}

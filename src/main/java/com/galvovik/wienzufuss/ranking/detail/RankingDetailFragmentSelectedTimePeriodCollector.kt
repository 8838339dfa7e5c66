/*
 * Takes the selected time period from each state and emits it downstream. The same period is
 * passed on again when only other fields change.
 */
package com.galvovik.wienzufuss.ranking.detail

import com.galvovik.wienzufuss.utils.SelectedTimePeriod
import kotlinx.coroutines.flow.FlowCollector

class RankingDetailFragmentSelectedTimePeriodCollector(private val downstream: FlowCollector<SelectedTimePeriod>) : FlowCollector<RankingDetailViewModel.RankingDetailState> {
    override suspend fun emit(value: RankingDetailViewModel.RankingDetailState) {
        downstream.emit(value.selectedTimePeriod)
    }
}

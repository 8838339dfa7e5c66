/*
 * Adapts the state flow into a flow of selected time periods. Each collection subscribes to the
 * upstream StateFlow with the period-extracting collector and suspends until cancelled.
 */
package com.galvovik.wienzufuss.ranking.detail

import com.galvovik.wienzufuss.utils.SelectedTimePeriod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class RankingDetailFragmentSelectedTimePeriodFlow(private val upstream: StateFlow<RankingDetailViewModel.RankingDetailState>) : Flow<SelectedTimePeriod> {
    override suspend fun collect(collector: FlowCollector<SelectedTimePeriod>) {
        upstream.collect(RankingDetailFragmentSelectedTimePeriodCollector(collector))
    }
}

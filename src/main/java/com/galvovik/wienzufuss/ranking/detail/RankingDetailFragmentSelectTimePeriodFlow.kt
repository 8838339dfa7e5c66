/*
 * Turns the tab-selection flow into a cold flow of SelectTimePeriod actions. Each collect starts a
 * new collection of the source and wraps the downstream collector, so each tab event becomes one
 * action.
 */
package com.galvovik.wienzufuss.ranking.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the selected tabs of the source to time period selection actions.
 */
internal class RankingDetailFragmentSelectTimePeriodFlow(
    val source: RankingDetailFragmentTabSelectedFlow,
    private val fragment: RankingDetailFragment
) : Flow<RankingDetailViewModel.Action.SelectTimePeriod> {
    override suspend fun collect(collector: FlowCollector<RankingDetailViewModel.Action.SelectTimePeriod>) {
        source.collect(
            RankingDetailFragmentSelectTimePeriodCollector(
                collector,
                fragment
            )
        )
    }
}

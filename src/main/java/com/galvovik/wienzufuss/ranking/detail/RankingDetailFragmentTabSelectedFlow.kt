package com.galvovik.wienzufuss.ranking.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps only the tab selection events of the source.
 */
class RankingDetailFragmentTabSelectedFlow(
    private val source: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        // Downstream casts without checking, so only tab selection events may pass.
        source.collect(RankingDetailFragmentTabSelectedCollector(collector))
    }
}

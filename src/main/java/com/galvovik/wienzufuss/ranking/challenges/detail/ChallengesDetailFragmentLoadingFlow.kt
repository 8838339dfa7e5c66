/*
 * Exposes the loading flag of every view-model state as a boolean stream, via the loading
 * collector.
 */
package com.galvovik.wienzufuss.ranking.challenges.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChallengesDetailFragmentLoadingFlow(
    val source: Flow<ChallengesDetailViewModel.State>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ChallengesDetailFragmentLoadingCollector(collector))
    }
}

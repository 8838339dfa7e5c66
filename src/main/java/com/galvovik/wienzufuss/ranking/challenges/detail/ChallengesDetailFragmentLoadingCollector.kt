/*
 * Adapts a boolean collector to view-model states, forwarding each state's loading flag.
 */
package com.galvovik.wienzufuss.ranking.challenges.detail

import kotlinx.coroutines.flow.FlowCollector

class ChallengesDetailFragmentLoadingCollector(
    val collector: FlowCollector<Boolean>
) : FlowCollector<ChallengesDetailViewModel.State> {
    override suspend fun emit(state: ChallengesDetailViewModel.State) {
        // Repeated equal values are forwarded as-is.
        collector.emit(state.isLoading)
    }
}

/*
 * Turns the ranking state stream into a stream of its loading flag, forwarding isLoading from
 * every State the StateFlow emits.
 */
package com.galvovik.wienzufuss.ranking

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class RankingFragmentLoadingFlow(val flow: StateFlow<RankingViewModel.State>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val isLoadingCollector = IsLoadingCollector(collector)
        flow.collect(isLoadingCollector)
    }

    private class IsLoadingCollector(val collector: FlowCollector<Boolean>) : FlowCollector<RankingViewModel.State> {
        override suspend fun emit(value: RankingViewModel.State) {
            // This runs once per distinct State, so the same flag can repeat, for example true
            // twice when only another field changed.
            collector.emit(value.isLoading)
        }
    }
}

/*
 * Maps the ranking state stream to its logged-in flag, forwarding isUserLoggedIn for each State
 * the StateFlow delivers.
 */
package com.galvovik.wienzufuss.ranking

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class RankingFragmentUserLoggedInFlow(val flow: StateFlow<RankingViewModel.State>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val isLoggedInCollector = IsUserLoggedInCollector(collector)
        // This never returns normally, because the StateFlow keeps this collector attached until
        // the caller's coroutine is cancelled.
        flow.collect(isLoggedInCollector)
    }

    private class IsUserLoggedInCollector(val collector: FlowCollector<Boolean>) : FlowCollector<RankingViewModel.State> {
        override suspend fun emit(value: RankingViewModel.State) {
            collector.emit(value.isUserLoggedIn)
        }
    }
}

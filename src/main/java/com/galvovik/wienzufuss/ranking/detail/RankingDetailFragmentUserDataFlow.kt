/*
 * Turns the state flow into a flow of nullable user data. Each collection subscribes upstream with
 * the user data collector and suspends until it is cancelled.
 */
package com.galvovik.wienzufuss.ranking.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class RankingDetailFragmentUserDataFlow(private val upstream: StateFlow<RankingDetailViewModel.RankingDetailState>) : Flow<UserArg.UserData?> {
    override suspend fun collect(collector: FlowCollector<UserArg.UserData?>) {
        upstream.collect(RankingDetailFragmentUserDataCollector(collector))
    }
}

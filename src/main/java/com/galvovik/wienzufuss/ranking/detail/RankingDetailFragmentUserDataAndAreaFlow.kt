/*
 * Exposes the user data and area of a state flow as pairs. Collecting subscribes to the upstream
 * StateFlow through the pairing collector and runs until cancellation.
 */
package com.galvovik.wienzufuss.ranking.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class RankingDetailFragmentUserDataAndAreaFlow(private val upstream: StateFlow<RankingDetailViewModel.RankingDetailState>) : Flow<Pair<UserArg.UserData?,AreaArg?>> {
    override suspend fun collect(collector: FlowCollector<Pair<UserArg.UserData?,AreaArg?>>) {
        upstream.collect(RankingDetailFragmentUserDataAndAreaCollector(collector))
    }
}

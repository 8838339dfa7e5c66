/*
 * Pairs the nullable user data with the nullable area of each state, in that order, and emits the
 * pair downstream.
 */
package com.galvovik.wienzufuss.ranking.detail

import kotlinx.coroutines.flow.FlowCollector

class RankingDetailFragmentUserDataAndAreaCollector(private val downstream: FlowCollector<Pair<UserArg.UserData?,AreaArg?>>) : FlowCollector<RankingDetailViewModel.RankingDetailState> {
    override suspend fun emit(value: RankingDetailViewModel.RankingDetailState) {
        downstream.emit(Pair(value.userData, value.area))
    }
}

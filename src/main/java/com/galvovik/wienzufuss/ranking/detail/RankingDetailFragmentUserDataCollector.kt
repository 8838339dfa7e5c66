/*
 * Passes only the nullable user data of each ranking detail state to the downstream collector,
 * including null values.
 */
package com.galvovik.wienzufuss.ranking.detail

import kotlinx.coroutines.flow.FlowCollector

class RankingDetailFragmentUserDataCollector(private val downstream: FlowCollector<UserArg.UserData?>) : FlowCollector<RankingDetailViewModel.RankingDetailState> {
    override suspend fun emit(value: RankingDetailViewModel.RankingDetailState) {
        downstream.emit(value.userData)
    }
}

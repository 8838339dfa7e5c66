package com.galvovik.wienzufuss.ranking.detail.leaderboard

import androidx.paging.PagingData
import com.galvovik.wienzufuss.core.model.ranking.LeaderboardUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each leaderboard state of the upstream flow to its paging data.
class PagingDataFlowMap(
  private val upstream: Flow<LeaderboardViewModel.State>,
) : Flow<PagingData<LeaderboardUser>> {
  override suspend fun collect(
    collector: FlowCollector<PagingData<LeaderboardUser>>,
  ) {
    upstream.collect(PagingDataFlowCollector(collector))
  }
}

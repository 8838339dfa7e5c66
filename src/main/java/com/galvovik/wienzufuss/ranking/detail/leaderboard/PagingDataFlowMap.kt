package com.galvovik.wienzufuss.ranking.detail.leaderboard

import androidx.paging.h0_2
import com.galvovik.wienzufuss.core.model.ranking.LeaderboardUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each leaderboard state of the upstream flow to its paging data.
class PagingDataFlowMap(
  private val upstream: Flow<LeaderboardViewModel.State>,
) : Flow<h0_2<LeaderboardUser>> {
  override suspend fun collect(
    collector: FlowCollector<h0_2<LeaderboardUser>>,
  ) {
    upstream.collect(PagingDataFlowCollector(collector))
  }
}

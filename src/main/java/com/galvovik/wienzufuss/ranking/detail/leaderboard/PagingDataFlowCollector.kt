package com.galvovik.wienzufuss.ranking.detail.leaderboard

import androidx.paging.PagingData
import com.galvovik.wienzufuss.core.model.ranking.LeaderboardUser
import kotlinx.coroutines.flow.FlowCollector

class PagingDataFlowCollector<T>(
  private val collector: FlowCollector<PagingData<LeaderboardUser>>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    (value as LeaderboardViewModel.State).pagingData?.let { collector.emit(it) }
  }
}

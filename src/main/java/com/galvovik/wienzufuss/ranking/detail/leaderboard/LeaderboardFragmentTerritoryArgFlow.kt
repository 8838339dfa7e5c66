package com.galvovik.wienzufuss.ranking.detail.leaderboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each leaderboard state of the upstream flow to its territory argument.
class LeaderboardFragmentTerritoryArgFlow(
  private val upstream: Flow<LeaderboardViewModel.State>,
) : Flow<TerritoryArg?> {
  override suspend fun collect(collector: FlowCollector<TerritoryArg?>) {
    // Every state is forwarded, so equal territory args repeat unless something downstream filters
    // them.
    upstream.collect(LeaderboardFragmentTerritoryArgCollector(collector))
  }
}

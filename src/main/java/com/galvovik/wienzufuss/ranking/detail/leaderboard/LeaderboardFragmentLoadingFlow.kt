package com.galvovik.wienzufuss.ranking.detail.leaderboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each leaderboard state of the upstream flow to its loading flag.
class LeaderboardFragmentLoadingFlow(
  private val upstream: Flow<LeaderboardViewModel.State>,
) : Flow<Boolean> {
  /**
   * Each collect starts its own collection of upstream, so nothing is shared between collectors.
   */
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(LeaderboardFragmentLoadingCollector(collector))
  }
}

/*
 * Sends the loading flag of each leaderboard state downstream; any value that is not a State fails
 * the cast.
 */
package com.galvovik.wienzufuss.ranking.detail.leaderboard

import kotlinx.coroutines.flow.FlowCollector

class LeaderboardFragmentLoadingCollector<T>(
  private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    collector.emit((value as LeaderboardViewModel.State).isLoading)
  }
}

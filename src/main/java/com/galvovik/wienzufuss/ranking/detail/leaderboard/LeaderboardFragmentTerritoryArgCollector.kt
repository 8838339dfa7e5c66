/*
 * Sends the territory argument of each leaderboard state downstream, null included; any value that
 * is not a State fails the cast.
 */
package com.galvovik.wienzufuss.ranking.detail.leaderboard

import kotlinx.coroutines.flow.FlowCollector

class LeaderboardFragmentTerritoryArgCollector<T>(
  private val collector: FlowCollector<TerritoryArg?>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    collector.emit((value as LeaderboardViewModel.State).territoryArg)
  }
}

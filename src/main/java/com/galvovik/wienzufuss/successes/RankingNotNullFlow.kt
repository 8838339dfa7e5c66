/*
 * Each collection wraps the collector in RankingNotNullCollector, which yields only non-null
 * rankings; because the upstream is a StateFlow, collection suspends until it is cancelled.
 */
package com.galvovik.wienzufuss.successes

import com.galvovik.wienzufuss.core.model.ranking.Ranking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class RankingNotNullFlow(private val upstream: StateFlow<SuccessesViewModel.State>) :
  Flow<Ranking> {

  override suspend fun collect(collector: FlowCollector<Ranking>) {
    upstream.collect(RankingNotNullCollector(collector))
  }
}

/*
 * Emits the ranking of each state downstream; a state whose ranking is null produces no emission
 * at all.
 */
package com.galvovik.wienzufuss.successes

import com.galvovik.wienzufuss.core.model.ranking.Ranking
import kotlinx.coroutines.flow.FlowCollector

class RankingNotNullCollector(private val downstream: FlowCollector<Ranking>) :
  FlowCollector<SuccessesViewModel.State> {

  override suspend fun emit(value: SuccessesViewModel.State) {
    value.ranking?.let { downstream.emit(it) }
  }
}

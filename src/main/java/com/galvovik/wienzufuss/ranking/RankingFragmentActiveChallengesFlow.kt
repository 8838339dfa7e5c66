/*
 * Projects the ranking screen's state stream onto its active-challenge list. A private collector
 * unwraps each State that the StateFlow delivers and forwards its activeChallenges value, null
 * included, downstream.
 */
package com.galvovik.wienzufuss.ranking

import com.galvovik.wienzufuss.core.model.challenges.Challenge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class RankingFragmentActiveChallengesFlow(val flow: StateFlow<RankingViewModel.State>) : Flow<List<Challenge>?> {
    override suspend fun collect(collector: FlowCollector<List<Challenge>?>) {
        val challengeCollector = ChallengesCollector(collector)
        // This call never returns normally, because collecting a StateFlow suspends until the
        // caller's coroutine is cancelled.
        flow.collect(challengeCollector)
    }

    private class ChallengesCollector(val collector: FlowCollector<List<Challenge>?>) :
        FlowCollector<RankingViewModel.State> {
        override suspend fun emit(value: RankingViewModel.State) {
            collector.emit(value.activeChallenges)
        }
    }
}

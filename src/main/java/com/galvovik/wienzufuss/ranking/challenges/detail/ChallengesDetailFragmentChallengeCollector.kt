/*
 * Adapts a challenge collector to receive view-model states, forwarding each state's challenge.
 */
package com.galvovik.wienzufuss.ranking.challenges.detail

import com.galvovik.wienzufuss.core.model.challenges.Challenge
import kotlinx.coroutines.flow.FlowCollector

class ChallengesDetailFragmentChallengeCollector(
    val collector: FlowCollector<Challenge?>
) : FlowCollector<ChallengesDetailViewModel.State> {
    override suspend fun emit(state: ChallengesDetailViewModel.State) {
        // A null challenge is passed on unchanged.
        collector.emit(state.challenge)
    }
}

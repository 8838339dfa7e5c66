/*
 * Derives a challenge stream from a stream of detail view-model states, mapping each state through
 * the challenge collector.
 */
package com.galvovik.wienzufuss.ranking.challenges.detail

import com.galvovik.wienzufuss.core.model.challenges.Challenge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChallengesDetailFragmentChallengeFlow(
    val source: Flow<ChallengesDetailViewModel.State>
) : Flow<Challenge?> {
    override suspend fun collect(collector: FlowCollector<Challenge?>) {
        // Each collect subscribes to the source anew.
        source.collect(ChallengesDetailFragmentChallengeCollector(collector))
    }
}

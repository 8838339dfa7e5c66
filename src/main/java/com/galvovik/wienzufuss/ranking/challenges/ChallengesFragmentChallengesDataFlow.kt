/*
 * Adapts the view model's state flow into a flow of the nullable challenge list: collecting it
 * collects the upstream StateFlow through a Collector that forwards only each state's
 * challengesData.
 */
package com.galvovik.wienzufuss.ranking.challenges

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

// Maps each screen state to its list of challenge items.
class ChallengesFragmentChallengesDataFlow(private val upstream: StateFlow<ChallengesViewModel.State>) :
    Flow<List<ChallengeListItem>?> {

    override suspend fun collect(collector: FlowCollector<List<ChallengeListItem>?>) {
        upstream.collect(Collector(collector))
    }

    class Collector(private val downstream: FlowCollector<List<ChallengeListItem>?>) :
        FlowCollector<ChallengesViewModel.State> {

        override suspend fun emit(value: ChallengesViewModel.State) {
            // A change to isLoading alone also emits, so the same list can arrive twice in a row.
            downstream.emit(value.challengesData)
        }
    }
}

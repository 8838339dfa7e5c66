package com.galvovik.wienzufuss.ranking

import com.galvovik.wienzufuss.core.model.user.User
import kotlinx.coroutines.flow.FlowCollector

/**
 * The user is read from the state at the moment of each click, not from the moment the flow
 * started.
 */
class RankingFragmentDistrictClickUserCollector(val downstream: FlowCollector<User?>, val fragment: RankingFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Each trigger is mapped to the user of the current view state
        downstream.emit(fragment.viewModel.currentState().user)
    }
}

/*
 * Exposes the User from the ranking state stream, attaching a wrapping collector to the StateFlow
 * each time collect is called.
 */
package com.galvovik.wienzufuss.ranking

import com.galvovik.wienzufuss.core.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class RankingFragmentUserFlow(val flow: StateFlow<RankingViewModel.State>) : Flow<User> {
    override suspend fun collect(collector: FlowCollector<User>) {
        val userCollector = UserCollector(collector)
        flow.collect(userCollector)
    }

    private class UserCollector(val collector: FlowCollector<User>) :
        FlowCollector<RankingViewModel.State> {
        override suspend fun emit(value: RankingViewModel.State) {
            // A null user is skipped, so the output stays non-null and goes quiet while no user is
            // set.
            value.user?.let { collector.emit(it) }
        }
    }
}

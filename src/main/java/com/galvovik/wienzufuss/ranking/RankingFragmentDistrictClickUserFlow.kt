/*
 * Turns each Unit trigger from the source into the user held in the fragment's view model state at
 * that moment, which may be null.
 */
package com.galvovik.wienzufuss.ranking

import com.galvovik.wienzufuss.core.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RankingFragmentDistrictClickUserFlow(val source: Flow<Unit>, val fragment: RankingFragment) : Flow<User?> {
    override suspend fun collect(collector: FlowCollector<User?>) {
        source.collect(RankingFragmentDistrictClickUserCollector(collector, fragment))
    }
}

package com.galvovik.wienzufuss.ranking

import com.galvovik.wienzufuss.core.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RankingFragmentOnViewCreatedInvokeSuspendInlinedMapClosure1x1(val source: Flow<Unit>, val fragment: RankingFragment) : Flow<User?> {
    override suspend fun collect(collector: FlowCollector<User?>) {
        source.collect(RankingFragmentMapCollector(collector, fragment))
    }
}

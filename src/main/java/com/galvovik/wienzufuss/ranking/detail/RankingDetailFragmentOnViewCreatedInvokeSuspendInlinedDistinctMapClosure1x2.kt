package com.galvovik.wienzufuss.ranking.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class RankingDetailFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapClosure1x2(private val upstream: MutableStateFlow<RankingDetailViewModel.RankingDetailState>) : Flow<UserArg.UserSummary> {
    override suspend fun collect(collector: FlowCollector<UserArg.UserSummary>) {
        upstream.collect(DistinctCollector2(collector))
    }
}

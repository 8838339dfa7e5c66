package com.galvovik.wienzufuss.ranking.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class RankingDetailFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapClosure1x4(private val upstream: MutableStateFlow<RankingDetailViewModel.RankingDetailState>) : Flow<Pair<UserArg.UserSummary,AreaArg>> {
    override suspend fun collect(collector: FlowCollector<Pair<UserArg.UserSummary,AreaArg>>) {
        upstream.collect(DistinctCollector4(collector))
    }
}

package com.galvovik.wienzufuss.ranking

import com.galvovik.wienzufuss.ranking.detail.AreaArg

internal class RankingFragmentOnViewCreatedClosure1x8(
    private val fragment: RankingFragment,
) : suspend (Unit) -> Unit {
    override suspend operator fun invoke(unit: Unit) {
        fragment.trackingManager.trackEvent(
            screenName = "RankingView",
            name = "vienna",
            data = "vienna",
        )
        fragment.viewModel.dispatch(RankingViewModel.Action.NavigateToRankingDetail(AreaArg.Unranked))
    }
}

package com.galvovik.wienzufuss.ranking

import utils.FragmentUtils

internal class RankingFragmentOnViewCreatedClosure1x16(
    private val fragment: RankingFragment,
) : suspend (RankingViewModel.ViewEffect) -> Unit {
    override suspend operator fun invoke(effect: RankingViewModel.ViewEffect) {
        when (effect) {
            is RankingViewModel.ViewEffect.Error ->
                FragmentUtils.handleError(fragment, effect.throwable, RankingFragmentOnViewCreatedClosure1x16x1(fragment))
            is RankingViewModel.ViewEffect.NavigateToRankingDetailWithUser ->
                fragment.navController.value.navigate(
                    NavRankingDirections.actionNavRankingToNavRankingDetail(
                        effect.areaArg,
                    ),
                )
        }
    }
}

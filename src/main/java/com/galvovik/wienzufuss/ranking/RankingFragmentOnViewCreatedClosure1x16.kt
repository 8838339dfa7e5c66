package com.galvovik.wienzufuss.ranking

import com.galvovik.wienzufuss.base.ui.showError

internal class RankingFragmentOnViewCreatedClosure1x16(
    private val fragment: RankingFragment,
) : suspend (RankingViewModel.ViewEffect) -> Unit {
    override suspend operator fun invoke(effect: RankingViewModel.ViewEffect) {
        when (effect) {
            is RankingViewModel.ViewEffect.Error ->
                fragment.showError(effect.throwable, RankingFragmentOnViewCreatedClosure1x16x1(fragment))
            is RankingViewModel.ViewEffect.NavigateToRankingDetail ->
                fragment.navController.value.navigate(
                    ActionNavRankingToNavRankingDetail(
                        effect.areaArg, null,
                    ),
                )
        }
    }
}

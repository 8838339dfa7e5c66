/*
 * Handles one-off view model effects: an error goes to the fragment's showError with a
 * RankingFragmentErrorRetry, and a detail effect navigates through the fragment's nav controller.
 */
package com.galvovik.wienzufuss.ranking

import com.galvovik.wienzufuss.base.ui.showError

internal class RankingFragmentEffectHandler(
    private val fragment: RankingFragment,
) : suspend (RankingViewModel.ViewEffect) -> Unit {
    override suspend operator fun invoke(effect: RankingViewModel.ViewEffect) {
        // The area comes from the effect, and the second navigation argument is always null.
        when (effect) {
            is RankingViewModel.ViewEffect.Error ->
                fragment.showError(effect.throwable, RankingFragmentErrorRetry(fragment))
            is RankingViewModel.ViewEffect.NavigateToRankingDetail ->
                fragment.navController.value.navigate(
                    ActionNavRankingToNavRankingDetail(
                        effect.areaArg, null,
                    ),
                )
        }
    }
}

/*
 * Reacts to one-off view model effects on the fragment. An error effect shows the error along with
 * a retry callback, and the callback dispatches another ranking load. A leaderboard effect
 * navigates there with the effect's interval.
 */
package com.galvovik.wienzufuss.ranking.detail

import com.galvovik.wienzufuss.ranking.detail.leaderboard.TerritoryArg
import com.galvovik.wienzufuss.base.ui.showError

/**
 * Handles the one-off effects emitted by the view model.
 */
internal class RankingDetailFragmentEffectHandler(
    private val fragment: RankingDetailFragment,
) : suspend (RankingDetailViewModel.Effect) -> Unit {

    override suspend fun invoke(effect: RankingDetailViewModel.Effect) {
        with(fragment) {
            when (effect) {
                is RankingDetailViewModel.Effect.ErrorEffect -> {
                    showError(effect.throwable) {
                        // Retry dispatches the load action to the fragment's view model.
                        viewModel.dispatch(RankingDetailViewModel.Action.LoadRanking)
                    }
                }

                is RankingDetailViewModel.Effect.NavigateToLeaderboardEffect -> {
                    // A territory is passed only for the ranked area; for any other area the
                    // navigation action gets null instead.
                    navController.navigate(
                        RankingDetailToLeaderboardAction(
                            if (effect.area == AreaArg.Ranked) TerritoryArg(effect.territory) else null,
                            effect.interval,
                        )
                    )
                }
            }
        }
    }
}

/*
 * A pure reducer that turns each mutation into a copy of the previous state with exactly one field
 * replaced; it emits no effects.
 */
package com.galvovik.wienzufuss.ranking.detail

import at.cyrotia.control.EffectReducerContext

internal object RankingDetailViewModelReducer :
    (EffectReducerContext<RankingDetailViewModel.Effect>, RankingDetailViewModel.Mutation, RankingDetailViewModel.RankingDetailState) -> RankingDetailViewModel.RankingDetailState {

    override fun invoke(
        context: EffectReducerContext<RankingDetailViewModel.Effect>,
        mutation: RankingDetailViewModel.Mutation,
        previousState: RankingDetailViewModel.RankingDetailState
    ): RankingDetailViewModel.RankingDetailState {
        // This when is an expression with no else branch, so every Mutation subtype must have a
        // case here or the code will not compile.
        return when (mutation) {
            is RankingDetailViewModel.Mutation.SetUserRankingMutation -> {
                previousState.copy(userRanking = mutation.userRanking)
            }
            is RankingDetailViewModel.Mutation.SetTopThreeMutation -> {
                previousState.copy(topThree = mutation.topThree)
            }
            is RankingDetailViewModel.Mutation.SetUserDataMutation -> {
                previousState.copy(userData = mutation.userData)
            }
            is RankingDetailViewModel.Mutation.SetAreaMutation   -> {
                previousState.copy(area = mutation.area)
            }
            is RankingDetailViewModel.Mutation.SetSelectTimePeriodMutation -> {
                previousState.copy(selectedTimePeriod = mutation.selectedTimePeriod)
            }
            is RankingDetailViewModel.Mutation.SetIsLoadingMutation -> {
                previousState.copy(isLoading = mutation.isLoading)
            }
        }
    }
}

/*
 * Turns each ranking screen mutation into the next immutable state for the effect controller; the
 * effect context is never used.
 */
package com.galvovik.wienzufuss.ranking

import at.cyrotia.control.EffectReducerContext
import com.galvovik.wienzufuss.ranking.RankingViewModel.Mutation
import com.galvovik.wienzufuss.ranking.RankingViewModel.State
import com.galvovik.wienzufuss.ranking.RankingViewModel.ViewEffect

// Reducer of the effect controller: each mutation replaces one field of the previous state.
object RankingViewModelReducer : (EffectReducerContext<ViewEffect>, Mutation, State) -> State {
    /**
     * The when has no else branch, so it must cover every Mutation subtype, and a new subtype
     * without a branch fails to compile. Because copy keeps all other fields, SetIsLoading(true)
     * on a state that already holds a ranking keeps that ranking.
     */
    override fun invoke(effectController: EffectReducerContext<ViewEffect>, mutation: Mutation, state: State): State =
        when (mutation) {
            is Mutation.SetRanking -> state.copy(ranking = mutation.ranking)
            is Mutation.SetUser -> state.copy(user = mutation.user)
            is Mutation.SetIsLoading -> state.copy(isLoading = mutation.isLoading)
            is Mutation.SetDailyTargetGuest -> state.copy(dailyTargetGuest = mutation.dailyTargetGuest)
            is Mutation.SetIsUserLoggedIn -> state.copy(isUserLoggedIn = mutation.isUserLoggedIn)
            is Mutation.SetActiveChallenges -> state.copy(activeChallenges = mutation.activeChallenges)
        }
}

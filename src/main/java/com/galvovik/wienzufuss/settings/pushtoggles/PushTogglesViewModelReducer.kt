/*
 * Turns each push-toggle mutation into a new State by copying the previous one, so earlier states
 * stay unchanged and every other flag carries over as it was.
 */
package com.galvovik.wienzufuss.settings.pushtoggles

import at.cyrotia.control.ReducerContext

// Reducer of the push toggles controller: each mutation replaces exactly one state field.
internal object PushTogglesViewModelReducer :
  (ReducerContext, PushTogglesViewModel.Mutation, PushTogglesViewModel.State) -> PushTogglesViewModel.State {
  /**
   * The when is an expression without an else branch, so adding a new Mutation subtype will not
   * compile until it gets a branch here.
   */
  override fun invoke(
    context: ReducerContext,
    mutation: PushTogglesViewModel.Mutation,
    previousState: PushTogglesViewModel.State
  ): PushTogglesViewModel.State =
    when (mutation) {
      is PushTogglesViewModel.Mutation.SetLoading -> previousState.copy(isLoading = mutation.isLoading)
      is PushTogglesViewModel.Mutation.SetAllAllowed -> previousState.copy(allAllowed = mutation.allowed)
      is PushTogglesViewModel.Mutation.SetDailyAllowed -> previousState.copy(dailyAllowed = mutation.allowed)
      is PushTogglesViewModel.Mutation.SetRankingAllowed -> previousState.copy(rankingAllowed = mutation.allowed)
      is PushTogglesViewModel.Mutation.SetNewsAllowed -> previousState.copy(newsAllowed = mutation.allowed)
      is PushTogglesViewModel.Mutation.SetChallengesAllowed -> previousState.copy(challengesAllowed = mutation.allowed)
    }
}

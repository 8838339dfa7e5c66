/*
 * Turns push-notification toggle actions into screen state through a controller built on
 * viewModelScope, so its flows live as long as the view model. The mutator maps each Action to a
 * flow of Mutations, and the reducer folds each Mutation into a copy of State. The
 * mutationsTransformer merges a subscription loader flow into the stream of action flows. The
 * general-channel toggle fans out to all four per-topic mutators at once, while each single toggle
 * runs only its own mutator. setTopicSubscription is the shared call that chooses between
 * subscribing and unsubscribing on the repository.
 */
package com.galvovik.wienzufuss.settings.pushtoggles

import androidx.lifecycle.viewModelScope
import at.cyrotia.control.createController
import com.galvovik.wienzufuss.base.ui.StateViewModel
import com.galvovik.wienzufuss.core.model.notification.NotificationChannel
import com.galvovik.wienzufuss.core.model.notification.NotificationTopic
import com.galvovik.wienzufuss.core.repo.NotificationRepository
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class PushTogglesViewModel(
  internal val notificationRepo: NotificationRepository,
) : StateViewModel<PushTogglesViewModel.Action, PushTogglesViewModel.State>() {
  /**
   * One action per toggle, where isAllowed is the value the user just requested for it.
   */
  sealed class Action {
    data class AllowAll(val isAllowed: Boolean) : Action()
    data class AllowDaily(val isAllowed: Boolean) : Action()
    data class AllowRanking(val isAllowed: Boolean) : Action()
    data class AllowNews(val isAllowed: Boolean) : Action()
    data class AllowChallenges(val isAllowed: Boolean) : Action()
  }

  /**
   * Each mutation sets exactly one State field, matching the reducer's one-to-one cases.
   */
  sealed class Mutation {
    data class SetLoading(val isLoading: Boolean) : Mutation()
    data class SetAllAllowed(val allowed: Boolean) : Mutation()
    data class SetDailyAllowed(val allowed: Boolean) : Mutation()
    data class SetRankingAllowed(val allowed: Boolean) : Mutation()
    data class SetNewsAllowed(val allowed: Boolean) : Mutation()
    data class SetChallengesAllowed(val allowed: Boolean) : Mutation()
  }

  /**
   * Every flag starts false and stays so until a mutation sets it.
   */
  data class State(
    val isLoading: Boolean = false,
    val allAllowed: Boolean = false,
    val dailyAllowed: Boolean = false,
    val rankingAllowed: Boolean = false,
    val newsAllowed: Boolean = false,
    val challengesAllowed: Boolean = false,
  )

  override val controller = viewModelScope.createController<Action, Mutation, State>(
    initialState = State(),
    mutator = { action ->
      when (action) {
        is Action.AllowAll -> {
          // merge collects all five flows concurrently, so their mutations can interleave in any
          // order. The per-topic mutators get false as their first argument here, whereas the
          // single-topic actions below pass true.
          merge(
            /*
            Subscribe to or unsubscribe from all topics of the general channel.
             */
            flow {
              setTopicSubscription(
                NotificationTopic.getByChannel(NotificationChannel.GENERAL),
                action.isAllowed
              ).onSuccess {
                // Example: isAllowed = true and the subscription succeeds, so allAllowed becomes
                // true. If it fails, the onFailure branch emits false instead.
                emit(Mutation.SetAllAllowed(action.isAllowed))
              }.onFailure {
                /*
                Revert the toggle in case of an error.
                 */
                emit(Mutation.SetAllAllowed(!action.isAllowed))
              }
            },
            flow(PushTogglesViewModelAllowDailyMutator(false, this@PushTogglesViewModel, action.isAllowed)),
            flow(PushTogglesViewModelAllowRankingMutator(false, this@PushTogglesViewModel, action.isAllowed)),
            flow(PushTogglesViewModelAllowNewsMutator(false, this@PushTogglesViewModel, action.isAllowed)),
            flow(PushTogglesViewModelAllowChallengesMutator(false, this@PushTogglesViewModel, action.isAllowed))
          )
            .onStart { emit(Mutation.SetLoading(isLoading = true)) }
            .onCompletion(PushTogglesViewModelAllowAllCompletionHandler())
        }

        is Action.AllowDaily ->
          flow(PushTogglesViewModelAllowDailyMutator(true, this@PushTogglesViewModel, action.isAllowed))

        is Action.AllowRanking ->
          flow(PushTogglesViewModelAllowRankingMutator(true, this@PushTogglesViewModel, action.isAllowed))

        is Action.AllowNews ->
          flow(PushTogglesViewModelAllowNewsMutator(true, this@PushTogglesViewModel, action.isAllowed))

        is Action.AllowChallenges ->
          flow(PushTogglesViewModelAllowChallengesMutator(true, this@PushTogglesViewModel, action.isAllowed))
      }
    },
    reducer = { mutation, previousState ->
      when (mutation) {
        is Mutation.SetLoading -> previousState.copy(isLoading = mutation.isLoading)
        is Mutation.SetAllAllowed -> previousState.copy(allAllowed = mutation.allowed)
        is Mutation.SetDailyAllowed -> previousState.copy(dailyAllowed = mutation.allowed)
        is Mutation.SetRankingAllowed -> previousState.copy(rankingAllowed = mutation.allowed)
        is Mutation.SetNewsAllowed -> previousState.copy(newsAllowed = mutation.allowed)
        is Mutation.SetChallengesAllowed -> previousState.copy(challengesAllowed = mutation.allowed)
      }
    },
    mutationsTransformer = { flows ->
      merge(
        flows,
        flow(PushTogglesViewModelSubscriptionsLoader(this@PushTogglesViewModel))
      )
    }
  )

  /**
   * Spreads the topic list into the repository's vararg calls and returns that Result directly, so
   * callers branch with onSuccess and onFailure.
   */
  internal suspend fun setTopicSubscription(
    topics: List<NotificationTopic>,
    allowed: Boolean,
  ): Result<Boolean> {
    return if (allowed) notificationRepo.subscribeTopics(*topics.toTypedArray())
    else notificationRepo.unsubscribeTopics(*topics.toTypedArray())
  }

}

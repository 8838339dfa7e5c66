/*
 * Mirrors the news, daily and challenges mutators for the ranking channel. It emits
 * SetRankingAllowed with the requested value on success and its negation on failure.
 */
package com.galvovik.wienzufuss.settings.pushtoggles

import com.galvovik.wienzufuss.core.model.notification.NotificationChannel
import com.galvovik.wienzufuss.core.model.notification.NotificationTopic
import kotlinx.coroutines.flow.FlowCollector

internal class PushTogglesViewModelAllowRankingMutator(
  private val handleLoading: Boolean,
  private val model: PushTogglesViewModel,
  private val isAllowed: Boolean,
) : suspend (FlowCollector<PushTogglesViewModel.Mutation>) -> Unit {

  override suspend fun invoke(collector: FlowCollector<PushTogglesViewModel.Mutation>) {
    if (handleLoading) collector.emit(PushTogglesViewModel.Mutation.SetLoading(true))
    // getByChannel decides which topics this toggle covers, and the whole list goes to the view
    // model in a single call.
    val topics = NotificationTopic.getByChannel(NotificationChannel.RANKING)
    val result = model.setTopicSubscription(topics, isAllowed)
    // On failure the toggle is reverted to its previous state.
    when {
      result.isSuccess -> collector.emit(PushTogglesViewModel.Mutation.SetRankingAllowed(isAllowed))
      else -> collector.emit(PushTogglesViewModel.Mutation.SetRankingAllowed(!isAllowed))
    }
    // This is emitted after the ranking mutation, so loading clears only once the toggle holds its
    // final value.
    if (handleLoading) collector.emit(PushTogglesViewModel.Mutation.SetLoading(false))
  }
}

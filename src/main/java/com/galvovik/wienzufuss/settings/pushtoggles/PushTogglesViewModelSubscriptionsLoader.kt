/*
 * Reads the subscribed topics once and maps them to five mutations, one per channel, emitted in a
 * fixed order. The GENERAL channel feeds allAllowed rather than a flag named after itself.
 */
package com.galvovik.wienzufuss.settings.pushtoggles

import com.galvovik.wienzufuss.core.model.notification.NotificationChannel
import com.galvovik.wienzufuss.core.model.notification.NotificationTopic
import kotlinx.coroutines.flow.FlowCollector

// Emits, per notification channel, whether all of its topics are currently subscribed.
internal class PushTogglesViewModelSubscriptionsLoader(
  private val model: PushTogglesViewModel
) : suspend (FlowCollector<PushTogglesViewModel.Mutation>) -> Unit {
  override suspend fun invoke(collector: FlowCollector<PushTogglesViewModel.Mutation>) {
    // One read serves all five checks, so every flag reflects the same snapshot of subscriptions.
    val topics = model.notificationRepo.getTopics()

    // With containsAll, a channel counts as allowed only when every one of its topics is
    // subscribed. Channel topics {A, B} with stored {A} give false, and a channel with no topics
    // gives true.
    collector.emit(
      PushTogglesViewModel.Mutation.SetAllAllowed(
        topics.containsAll(NotificationTopic.getByChannel(NotificationChannel.GENERAL))
      )
    )
    collector.emit(
      PushTogglesViewModel.Mutation.SetDailyAllowed(
        topics.containsAll(NotificationTopic.getByChannel(NotificationChannel.DAILY))
      )
    )
    collector.emit(
      PushTogglesViewModel.Mutation.SetRankingAllowed(
        topics.containsAll(NotificationTopic.getByChannel(NotificationChannel.RANKING))
      )
    )
    collector.emit(
      PushTogglesViewModel.Mutation.SetNewsAllowed(
        topics.containsAll(NotificationTopic.getByChannel(NotificationChannel.NEWS))
      )
    )
    collector.emit(
      PushTogglesViewModel.Mutation.SetChallengesAllowed(
        topics.containsAll(NotificationTopic.getByChannel(NotificationChannel.CHALLENGES))
      )
    )
  }
}

package com.galvovik.wienzufuss.core.repo;

import com.galvovik.wienzufuss.core.model.notification.NotificationHistoryItem;
import com.galvovik.wienzufuss.core.model.notification.NotificationTopic;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface NotificationRepository {
    List<NotificationTopic> getTopics();

    List<NotificationHistoryItem> getHistory();

    Flow<Integer> getUnreadCountFlow();

    void addHistoryItem(NotificationHistoryItem item);

    Object subscribeTopics(NotificationTopic[] topics, Continuation<? super Result<Boolean>> continuation);

    Object unsubscribeTopics(NotificationTopic[] topics, Continuation<? super Result<Boolean>> continuation);

    Object markRead(int notificationId, Continuation<? super Result<Boolean>> continuation);

    Object deleteNotification(int notificationId, Continuation<? super Result<Boolean>> continuation);

    void clearHistory();
}

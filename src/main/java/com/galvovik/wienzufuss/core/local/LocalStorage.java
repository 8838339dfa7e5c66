/*
 * Declares the small set of persisted values the app reads and writes directly: sync progress and
 * time, user id and auth token, consent, anonymity and tracking flags, onboarding, a default daily
 * target, a redeemed coupon count, notification history and topic subscriptions. Most members are
 * plain getters and setters, and observeUnreadCount is the only one that returns an observable
 * value.
 */
package com.galvovik.wienzufuss.core.local;

import com.galvovik.wienzufuss.core.model.AuthToken;
import com.galvovik.wienzufuss.core.model.notification.NotificationHistoryItem;
import com.galvovik.wienzufuss.core.model.notification.NotificationTopic;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Access to only very basic permanent local storage locations
 */
public interface LocalStorage {

    /**
     * A StateFlow always holds a current value, so a new collector gets the latest count at once
     * and then each later change.
     */
    StateFlow<Integer> observeUnreadCount();

    void markNotificationHistoryRead();

    void setFullSyncDone();

    boolean isFullSyncDone();

    // system/ data updates / app setup stuff

    boolean isAnonymous();

    int getDefaultDailyTarget();

    void setDefaultDailyTarget(int dailyTarget);

    long getLastSyncTime();

    void setLastSyncTime(long millis);

    // onboarding/ tutorial

    boolean isOnboardingDone();

    void setTrackingEnabled(boolean enabled);

    // user data helpers

    void setUserId(String userId);

    String getUserId();

    AuthToken getAuthToken();

    void setAuthToken(AuthToken token);

    boolean isConsentAnswered();

    void setConsentAnswered(boolean answered);

    void setAnonymous(boolean anonymous);

    int getRedeemedCouponCount();

    List<NotificationHistoryItem> getNotificationHistory();

    void addNotificationHistoryItem(NotificationHistoryItem historyItem);

    void setRedeemedCouponCount(int count);

    boolean isTrackingEnabled();

    void setTopicSubscribed(NotificationTopic topic, boolean subscribed);

    List<NotificationTopic> getSubscribedTopics();

}

/*
 * Persists the app's settings, session data, topic subscriptions and notification history in one
 * private SharedPreferences file, saving lists and the auth token as Gson JSON. Setters write with
 * apply and getters read back with defaults. The history methods keep a list of at most 20 items
 * and publish its unread count through a StateFlow.
 */
package com.galvovik.wienzufuss.core.local

import android.content.Context
import android.content.SharedPreferences
import com.galvovik.wienzufuss.core.model.AuthToken
import com.galvovik.wienzufuss.core.model.notification.NotificationHistoryItem
import com.galvovik.wienzufuss.core.model.notification.NotificationTopic
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class DatabaseImpl(val context: Context, val gson: Gson) : LocalStorage {
    /**
     * Lazy, but the init block reads it during construction, so the file is opened as soon as the
     * instance is built.
     */
    private val prefs by lazy {
        context.getSharedPreferences(
            "wzf_prefs",
            Context.MODE_PRIVATE
        )
    }

    // Number of unread entries in the notification history
    private val unreadCount = MutableStateFlow(0)

    /**
     * Must stay below the unreadCount declaration, since property initializers and init blocks run
     * in source order and the flow would otherwise still be unset here.
     */
    init {
        // Seeds the counter from the stored history so observers see the correct count before any
        // history change.
        unreadCount.value = getNotificationHistory().count { it.isRead.not() }
        prefs.edit().remove("utkn").apply()
    }

    override fun isAnonymous(): Boolean {
        return prefs.getBoolean("alg", false)
    }

    override fun isConsentAnswered(): Boolean {
        return prefs.getBoolean("ktdo", false)
    }

    override fun setDefaultDailyTarget(dailyTarget: Int) {
        prefs.edit().putInt("dtg", dailyTarget).apply()
    }

    override fun setAuthToken(token: AuthToken?) {
        prefs.edit().putString("uatkn", gson.toJson(token)).apply()
    }

    override fun setUserId(userId: String?) {
        prefs.edit().putString("user_email", userId).apply()
    }

    override fun isTrackingEnabled(): Boolean {
        return prefs.getBoolean("kte", false)
    }

    override fun setTopicSubscribed(notificationTopic: NotificationTopic, subscribed: Boolean) {
        val topics = getSubscribedTopics().toMutableList()
        // Subscribing to a topic that is already present leaves the list unchanged, so no
        // duplicates are stored; unsubscribing removes one matching entry if there is one.
        when {
            subscribed && topics.contains(notificationTopic).not() -> topics.add(notificationTopic)
            subscribed.not() -> topics.remove(notificationTopic)
        }
        prefs.edit().putString("nts", gson.toJson(topics)).apply()
    }

    override fun getSubscribedTopics(): List<NotificationTopic> {
        // Any Gson failure, such as malformed stored JSON, falls back to an empty list.
        return try {
            gson.fromJson(prefs.getString("nts", null),
                object : TypeToken<List<NotificationTopic>>() {}.type)
        } catch (e: Exception) {
            emptyList()
        }
    }

    override fun setRedeemedCouponCount(count: Int) {
        prefs.edit().putInt("rcs", count).apply()
    }

    override fun getUserId(): String? {
        return prefs.getString("user_email", null)
    }

    override fun getNotificationHistory(): List<NotificationHistoryItem> {
        return try {
            gson.fromJson(prefs.getString("nhi", null),
                object : TypeToken<List<NotificationHistoryItem>>() {}.type)
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Gson returns null when the key is missing, and malformed JSON is caught and also turned into
     * null.
     */
    override fun getAuthToken(): AuthToken? {
        return try {
            gson.fromJson(prefs.getString("uatkn", null), AuthToken::class.java)
        } catch (e: Exception) {
            null
        }
    }

    override fun setConsentAnswered(answered: Boolean) {
        prefs.edit().putBoolean("ktdo", answered).apply()
    }

    override fun isOnboardingDone(): Boolean {
        return prefs.getBoolean("ktdo", false)
    }

    override fun getRedeemedCouponCount(): Int {
        return prefs.getInt("rcs", 0)
    }

    override fun setTrackingEnabled(enabled: Boolean) {
        prefs.edit().putBoolean("kte", enabled).apply()
    }

    override fun addNotificationHistoryItem(item: NotificationHistoryItem) {
        // Keeps the 19 newest stored entries and prepends the new one, so the list stays capped at
        // 20 with the newest first; with 20 stored, the oldest is dropped.
        val history = getNotificationHistory().take(19).toMutableList()
        history.add(0, item)
        prefs.edit().putString("nhi", gson.toJson(history)).apply()
        // Recounted from the saved list rather than incremented, so it also reflects unread
        // entries that were trimmed away.
        this.unreadCount.value = history.count { it.isRead.not() }
    }

    override fun markNotificationHistoryRead() {
        val history = getNotificationHistory()
            .map { it.copy(isRead = true) }
            .take(20)
        prefs.edit().putString("nhi", gson.toJson(history)).apply()
        // Every entry is now read, so this always publishes 0.
        this.unreadCount.value = history.count { it.isRead.not() }
    }

    override fun setAnonymous(anonymous: Boolean) {
        prefs.edit().putBoolean("alg", anonymous).apply()
    }

    override fun setFullSyncDone() {
        prefs.edit().putBoolean("swtcfd", true).apply()
    }

    override fun isFullSyncDone(): Boolean {
        return prefs.getBoolean("swtcfd", false)
    }

    override fun setLastSyncTime(time: Long) {
        prefs.edit().putLong("lhs", time).apply()
    }

    override fun getLastSyncTime(): Long {
        return prefs.getLong("lhs", 0)
    }

    /**
     * Read-only view; only the init block and the history methods change the value.
     */
    override fun observeUnreadCount(): StateFlow<Int> = unreadCount.asStateFlow()

    override fun getDefaultDailyTarget(): Int {
        // Falls back to 10000 when no target has been set.
        return prefs.getInt("dtg", 10000)
    }
}

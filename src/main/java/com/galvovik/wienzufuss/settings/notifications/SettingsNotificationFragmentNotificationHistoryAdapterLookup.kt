/*
 * Each invoke fetches a NotificationHistoryAdapter from the given component's Koin container; the
 * module registers it with factory, so every call builds a new adapter.
 */
package com.galvovik.wienzufuss.settings.notifications

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoin

class SettingsNotificationFragmentNotificationHistoryAdapterLookup(private val callbacks: ComponentCallbacks) :
    () -> NotificationHistoryAdapter {
    override fun invoke(): NotificationHistoryAdapter {
        return callbacks.getKoin()
            .get(NotificationHistoryAdapter::class, null, null)
    }
}

package com.galvovik.wienzufuss.settings.notifications

import android.content.ComponentCallbacks

import androidx.navigation.y_2

import scoping.RootScopeHolder

class SettingsNotificationFragmentSpecialInlinedInjectDefaultClosure(private val thisInject: ComponentCallbacks) :
    () -> NotificationHistoryAdapter {
    override fun invoke(): NotificationHistoryAdapter {
        return (y_2.J(thisInject).a as RootScopeHolder).rootScope()
            .a(null, NotificationHistoryAdapter::class, null)
    }
}

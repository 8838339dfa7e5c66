// Plain stand-in for Firebase Analytics (not served here): logged events are kept in memory.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    var isCollectionEnabled = true
        private set

    val events = mutableListOf<Pair<String, Bundle?>>()

    /**
     * Event names are stored unchecked here, whereas Firebase Analytics validates them (at most 40
     * characters of letters, digits or underscores).
     */
    fun logEvent(name: String, params: Bundle?) {
        if (isCollectionEnabled) events += name to params
    }

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        isCollectionEnabled = enabled
    }

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
        const val SCREEN_CLASS = "screen_class"
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}

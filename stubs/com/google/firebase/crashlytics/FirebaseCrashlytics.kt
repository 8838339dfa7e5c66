// Plain stand-in for Firebase Crashlytics (not served here): what would be reported is kept in memory.
package com.google.firebase.crashlytics

/**
 * This is an object here; the library reaches its single instance through
 * FirebaseCrashlytics.getInstance().
 */
object FirebaseCrashlytics {

    var userId: String? = null
        private set

    var isCollectionEnabled = true
        private set

    val reports = mutableListOf<Any>()

    fun setUserId(id: String) {
        userId = id
    }

    fun log(message: String) {
        if (isCollectionEnabled) reports += message
    }

    fun recordException(throwable: Throwable) {
        if (isCollectionEnabled) reports += throwable
    }

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        isCollectionEnabled = enabled
    }
}

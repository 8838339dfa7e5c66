/*
 * Sends analytics events to Firebase Analytics and switches Analytics and Crashlytics collection
 * on or off together. Click events go through track, which packs string pairs into a Bundle under
 * one fixed event name, while screen views use Firebase's standard screen-view event. Consent
 * reads from the injected LocalStorage whether the consent question was answered.
 */
package com.galvovik.wienzufuss.tracker

import android.content.Context
import android.os.Bundle
import com.galvovik.wienzufuss.core.local.LocalStorage
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

class TrackingManager(private val context: Context, val database: LocalStorage) {
    /**
     * Lazy, so the Firebase instance is fetched only on the first event or toggle.
     */
    private val firebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }

    val consent = Consent()

    fun track(vararg pairs: Pair<String, String>) {
        val parameters = Bundle()
        // A repeated key keeps its last value, because putString overwrites it.
        for ((key, value) in pairs) {
            parameters.putString(key, value)
        }
        // Every call logs the same event name, so only the parameters tell one click from another.
        firebaseAnalytics.logEvent("track_click", parameters)
    }

    fun trackClick(viewName: String, buttonName: String, districtName: String) {
        track("view" to viewName, "button" to buttonName, "district" to districtName)
    }

    fun logScreenDetail(screen: Class<*>) {
        val parameters = Bundle()
        parameters.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen.simpleName)
        parameters.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screen.name)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, parameters)
    }

    fun setAnalyticsEnabled(enabled: Boolean) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled)
        Firebase.crashlytics.setCrashlyticsCollectionEnabled(enabled)
    }

    inner class Consent {
        // the user has answered the consent dialog
        val isAnalyticsStored: Boolean
            get() = database.isConsentAnswered()
    }
}

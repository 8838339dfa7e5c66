package com.galvovik.wienzufuss.tracker

import android.content.Context
import android.os.Bundle
import com.galvovik.wienzufuss.core.local.LocalStorage
import com.google.firebase.analytics.FirebaseAnalytics

class TrackingManager(private val context: Context, private val database: LocalStorage) {
    private val firebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }

    fun track(vararg pairs: Pair<String, String>) {
        val parameters = Bundle()
        for ((key, value) in pairs) {
            parameters.putString(key, value)
        }
        firebaseAnalytics.logEvent("track_click", parameters)
    }

    fun trackClick(viewName: String, buttonName: String, districtName: String) {
        track("view" to viewName, "button" to buttonName, "district" to districtName)
    }
}

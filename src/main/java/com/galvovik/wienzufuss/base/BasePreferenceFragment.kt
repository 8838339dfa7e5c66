/*
 * Base preference screen that logs its concrete subclass on each resume; here the tracking manager
 * stays private to subclasses.
 */
package com.galvovik.wienzufuss.base

import androidx.preference.PreferenceFragmentCompat
import com.galvovik.wienzufuss.tracker.TrackingManager
import org.koin.android.ext.android.inject

abstract class BasePreferenceFragment : PreferenceFragmentCompat() {

    private val trackingManager: TrackingManager by inject()

    override fun onResume() {
        super.onResume()
        trackingManager.logScreenDetail(javaClass)
    }
}

/*
 * Picks a target from index: 0 navigates to the feedback settings screen, and any other value
 * opens the universal web view with the walking routes label and URL.
 */
package com.galvovik.wienzufuss.settings

import androidx.preference.Preference
import com.galvovik.wienzufuss.R

class SettingsFeedbackClickListener(val fragment: SettingsFragment, val index: Int) : Preference.OnPreferenceClickListener {

    override fun onPreferenceClick(preference: Preference): Boolean {
        when (index) {
            0 -> fragment.navController.navigate(R.id.action_nav_settings_to_nav_settings_feedback)
            else -> fragment.navController.navigate(ActionNavSettingsToUniversalWebview(fragment.getString(R.string.lbl_spazierrouten), fragment.getString(R.string.wzf_url_spazierrouten)))
        }
        // Returning true marks the click as handled by this listener.
        return true
    }

}

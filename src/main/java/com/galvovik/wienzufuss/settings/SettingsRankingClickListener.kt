/*
 * Handles two preferences by index: 0 navigates to the daily goal ranking screen, and any other
 * value opens the web view with the impressum label and URL.
 */
package com.galvovik.wienzufuss.settings

import androidx.preference.Preference
import com.galvovik.wienzufuss.R

class SettingsRankingClickListener(val fragment: SettingsFragment, val index: Int) : Preference.OnPreferenceClickListener {

    override fun onPreferenceClick(preference: Preference): Boolean {
        when (index) {
            0 -> fragment.navController.navigate(R.id.action_nav_settings_to_nav_ranking_daily_goal)
            else -> fragment.navController.navigate(ActionNavSettingsToUniversalWebview(fragment.getString(R.string.lbl_impressum), fragment.getString(R.string.wzf_url_impressum)))
        }
        // Returning true consumes the click, so no default preference handling follows.
        return true
    }

}

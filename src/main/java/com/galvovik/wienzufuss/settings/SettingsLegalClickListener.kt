/*
 * Handles the legal preferences by index. 0 navigates to the library list with a LibsBuilder whose
 * activity title is the open source label. 1 opens the web view with the agb label and URL. Any
 * other value shows ConsentDialogFragment from the settings fragment with true.
 */
package com.galvovik.wienzufuss.settings

import androidx.preference.Preference
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.consent.ConsentDialogFragment
import com.mikepenz.aboutlibraries.LibsBuilder

class SettingsLegalClickListener(val fragment: SettingsFragment, val index: Int) : Preference.OnPreferenceClickListener {


    override fun onPreferenceClick(preference: Preference): Boolean {
        when (index) {
            0 -> fragment.navController.navigate(ActionSettingsToAboutLibs(LibsBuilder().apply { activityTitle = fragment.getString(R.string.pref_account_open_source) }))
            1 -> fragment.navController.navigate(ActionNavSettingsToUniversalWebview(fragment.getString(R.string.lbl_agb), fragment.getString(R.string.wzf_url_agb)))
            else -> ConsentDialogFragment.show(fragment, true)
        }
        return true
    }

}

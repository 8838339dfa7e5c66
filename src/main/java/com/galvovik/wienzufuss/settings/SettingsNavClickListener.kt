/*
 * Routes the profile, notifications and datenschutz preferences by index; only index 0 checks
 * login state and may leave the settings graph.
 */
package com.galvovik.wienzufuss.settings

import androidx.core.os.bundleOf
import androidx.preference.Preference
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.authenticate.AuthenticationMode

class SettingsNavClickListener(val fragment: SettingsFragment, val index: Int) : Preference.OnPreferenceClickListener {

    override fun onPreferenceClick(preference: Preference): Boolean {
        when (index) {
            0 -> {
                // Logged in, the profile opens inside the settings graph. Logged out, the
                // activity's host controller runs the unauthenticated action with mode REGISTER,
                // so the register flow is reached through the activity-level graph.
                if (fragment.authRepository.isLoggedIn()) {
                    fragment.navController.navigate(R.id.action_settings_to_profile, null, null)
                } else {
                    // bundleOf stores the enum mode as a Serializable value under the "mode" key.
                    fragment.parentNavController.navigate(
                            R.id.action_settings_to_unauthenticated, bundleOf(
                            "mode" to AuthenticationMode.REGISTER
                    ), null)
                }

            }
            1 -> fragment.navController.navigate(R.id.action_nav_settings_to_notifications)
            else -> fragment.navController.navigate(ActionNavSettingsToUniversalWebview(fragment.getString(R.string.lbl_datenschutz), fragment.getString(R.string.wzf_url_datenschutz)))
        }
        return true
    }

}

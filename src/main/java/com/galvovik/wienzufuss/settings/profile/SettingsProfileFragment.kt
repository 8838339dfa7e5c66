/*
 * Shows the profile settings screen inflated from preferences_profile. Once the view exists, it
 * sets the main app bar title and back-button state and attaches click listeners to the login
 * data, profile, address and logout entries. onCreatePreferences builds the hierarchy before
 * onViewCreated runs, so the findPreference lookups can succeed. Each listener receives the
 * fragment itself, giving it access to profileRepository and both navigation controllers.
 */
package com.galvovik.wienzufuss.settings.profile

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BasePreferenceFragment
import com.galvovik.wienzufuss.core.repo.UserRepository
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.galvovik.wienzufuss.main.findMainAppBar
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class SettingsProfileFragment : BasePreferenceFragment() {
    val profileRepository: UserRepository by inject()
    /**
     * Because this is lazy, the lookup happens on first use, once the fragment is attached.
     */
    val navController by lazy { findNavController() }
    /**
     * This is resolved from the activity's navHost view rather than from this fragment, so the
     * first access needs the activity's layout to be inflated.
     */
    val parentNavController by lazy { Navigation.findNavController(requireActivity(), R.id.navHost) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Running in the view lifecycle scope means this work is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // If no main app bar is found, the title and state are left unchanged.
            findMainAppBar()?.let {
                it.setTitle(getString(R.string.pref_account_profile))
                it.applyState(MainAppBarConfig.TOOLBAR_WITH_BACK)
            }

            // If a key is absent from the XML, the null-safe call skips it and that entry gets no
            // listener.
            findPreference<Preference>(getString(R.string.pref_key_login_data))?.apply {
                onPreferenceClickListener =
                    LoginDataPreferenceListener(this@SettingsProfileFragment)
            }

            findPreference<Preference>(getString(R.string.pref_key_profile))?.apply {
                onPreferenceClickListener =
                    ProfileNavigationPreferenceListener(this@SettingsProfileFragment)
            }

            findPreference<Preference>(getString(R.string.pref_key_address))?.apply {
                onPreferenceClickListener =
                    AddressPreferenceListener(this@SettingsProfileFragment)
            }

            findPreference<Preference>(getString(R.string.pref_key_logout))?.apply {
                onPreferenceClickListener =
                    LogoutPreferenceListener(this@SettingsProfileFragment)
            }
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences_profile, rootKey)
    }
}

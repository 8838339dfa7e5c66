/*
 * Settings screen built from a preference XML. Creation loads the hierarchy and shows the
 * login-data entry only for logged-in users. Once the view exists, it configures the main app bar,
 * turns the unread notification count into a badge icon and wires the clickable preferences to
 * five listener classes. Each listener gets this fragment and an index that selects its target. On
 * click it reads navController, parentNavController and authRepository from the fragment. Both
 * controllers are lazy, so they are looked up on first click rather than at construction.
 */
package com.galvovik.wienzufuss.settings

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BasePreferenceFragment
import com.galvovik.wienzufuss.core.repo.NotificationRepository
import com.galvovik.wienzufuss.core.repo.UserRepository
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.galvovik.wienzufuss.main.findMainAppBar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class SettingsFragment : BasePreferenceFragment() {

    /**
     * Injected lazily by Koin on first access; SettingsNavClickListener also reads it to choose
     * between the profile and registration.
     */
    val authRepository: UserRepository by inject()
    val badgeRepository: NotificationRepository by inject()

    companion object {
        // This is the index passed to SettingsNavClickListener for the profile entry, where 0
        // opens the profile or the register flow.
        const val DEFAULT_SECTION = 0
    }

    /**
     * Controller of the graph this fragment belongs to, used by the listeners for in-graph
     * actions; it is lazy, so it is resolved on first use and then cached.
     */
    val navController by lazy {
        findNavController()
    }

    // Nav controller of the activity's host, outside of this fragment's graph
    val parentNavController by lazy {
        Navigation.findNavController(requireActivity(), R.id.navHost)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Work runs in the view lifecycle scope, so the unread-count collection started below is
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            findMainAppBar()?.apply {
                setTitle(getString(R.string.bnv_settings))
                applyState(MainAppBarConfig.TOOLBAR)
            }

            // Each emitted count updates the notifications entry: a count above zero shows the
            // badge drawable, and zero or less clears the icon. launchIn starts a child coroutine,
            // so the listener setup below continues without waiting for the flow.
            badgeRepository.unreadCountFlow.onEach { unreadCount ->
                findPreference<Preference>(getString(R.string.pref_key_notifications))?.let { preference ->
                    preference.setIcon(if (unreadCount > 0) ContextCompat.getDrawable(requireContext(), R.drawable.ic_notification_badge) else null)
                }
            }.launchIn(this)

            // Index mapping per listener: Nav 0 profile or register, 1 notifications, 2
            // datenschutz web view; Push 0 push toggles, 1 FAQ; Ranking 0 daily goal, 1 impressum;
            // Legal 0 open source list, 1 agb, other consent dialog; Feedback 0 feedback, 1
            // spazierrouten. A key missing from the XML makes findPreference return null, and the
            // listener is skipped.
            findPreference<Preference>(getString(R.string.pref_key_profile))?.setOnPreferenceClickListener(
                    SettingsNavClickListener(this@SettingsFragment, DEFAULT_SECTION)
            )
            findPreference<Preference>(getString(R.string.pref_key_push))?.setOnPreferenceClickListener(
                    SettingsPushClickListener(this@SettingsFragment, 0)
            )
            findPreference<Preference>(getString(R.string.pref_key_daily_goal))?.setOnPreferenceClickListener(
                    SettingsRankingClickListener(this@SettingsFragment, 0)
            )
            findPreference<Preference>(getString(R.string.pref_key_notifications))?.setOnPreferenceClickListener(
                    SettingsNavClickListener(this@SettingsFragment, 1)
            )
            // The version entry's title is forced to the literal version text, and it is assigned
            // only when it differs from the title the XML gave.
            findPreference<Preference>(getString(R.string.pref_key_version))?.apply {
                if (!TextUtils.equals("v3.2.2-b3000038", title)) {
                    title = "v3.2.2-b3000038"
                }
            }

            findPreference<Preference>(getString(R.string.pref_key_agb))?.setOnPreferenceClickListener(
                    SettingsLegalClickListener(this@SettingsFragment, 1)
            )
            findPreference<Preference>(getString(R.string.pref_key_spazierrouten))?.setOnPreferenceClickListener(
                    SettingsFeedbackClickListener(this@SettingsFragment, 1)
            )
            findPreference<Preference>(getString(R.string.pref_key_faq))?.setOnPreferenceClickListener(
                    SettingsPushClickListener(this@SettingsFragment, 1)
            )
            findPreference<Preference>(getString(R.string.pref_key_impressum))?.setOnPreferenceClickListener(
                    SettingsRankingClickListener(this@SettingsFragment, 1)
            )
            findPreference<Preference>(getString(R.string.pref_key_privacy))?.setOnPreferenceClickListener(
                    SettingsNavClickListener(this@SettingsFragment, 2)
            )
            findPreference<Preference>(getString(R.string.pref_key_tracking))?.setOnPreferenceClickListener(
                    SettingsLegalClickListener(this@SettingsFragment, 2)
            )
            findPreference<Preference>(getString(R.string.pref_key_open_source))?.setOnPreferenceClickListener(
                    SettingsLegalClickListener(this@SettingsFragment, 0)
            )
            findPreference<Preference>(getString(R.string.pref_key_feedback))?.setOnPreferenceClickListener(
                    SettingsFeedbackClickListener(this@SettingsFragment, 0)
            )
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Load the preferences from an XML resource
        setPreferencesFromResource(R.xml.preferences, rootKey)

        // Visibility is read once from isLoggedIn when the hierarchy is built, so a later login
        // change shows only after the preferences are created again.
        findPreference<Preference>(getString(R.string.pref_key_login_data))?.let { preference ->
            preference.isVisible = authRepository.isLoggedIn()
        }
    }

}

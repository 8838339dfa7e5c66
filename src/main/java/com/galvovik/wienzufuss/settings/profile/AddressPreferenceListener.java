/*
 * Handles a click on the address preference by navigating to the address screen through the
 * fragment's NavController.
 */
package com.galvovik.wienzufuss.settings.profile;

import androidx.navigation.NavController;
import androidx.preference.Preference;

import com.galvovik.wienzufuss.R;

public final class AddressPreferenceListener implements Preference.OnPreferenceClickListener {

    public final SettingsProfileFragment fragment;

    public AddressPreferenceListener(SettingsProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        NavController navController = this.fragment.getNavController();
        int action = R.id.action_settings_profile_to_address;
        // No arguments or navigation options are passed.
        navController.navigate(action, null, null);
        // Returning true marks the click as handled, so the preference runs no default behaviour.
        return true;
    }
}

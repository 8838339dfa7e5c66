package com.galvovik.wienzufuss.settings.profile;

import androidx.navigation.NavController;
import androidx.preference.Preference;

import com.galvovik.wienzufuss.R;

public final class AddressPreferenceListener implements Preference.e_2 {

    public final SettingsProfileFragment fragment;

    public AddressPreferenceListener(SettingsProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Preference it) {
        NavController navController = (NavController) this.fragment.navController.getValue();
        int action = R.id.action_settings_profile_to_address;
        navController.k(action, null, null);
    }
}

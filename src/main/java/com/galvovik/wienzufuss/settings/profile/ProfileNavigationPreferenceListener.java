package com.galvovik.wienzufuss.settings.profile;

import androidx.navigation.NavController;
import androidx.preference.Preference;

import com.galvovik.wienzufuss.ActionProfileSettingsToUserdata;

public final class ProfileNavigationPreferenceListener implements Preference.e_2 {

    public final SettingsProfileFragment fragment;

    public ProfileNavigationPreferenceListener(SettingsProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Preference it) {
        ((NavController) this.fragment.parentNavController.getValue()).m(new ActionProfileSettingsToUserdata());
    }
}

/*
 * Consumes a profile preference click by navigating with the parent NavController to the
 * destination described by ActionProfileSettingsToUserdata.
 */
package com.galvovik.wienzufuss.settings.profile;

import androidx.navigation.NavController;
import androidx.preference.Preference;

public final class ProfileNavigationPreferenceListener implements Preference.OnPreferenceClickListener {

    public final SettingsProfileFragment fragment;

    public ProfileNavigationPreferenceListener(SettingsProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        this.fragment.getParentNavController().navigate(new ActionProfileSettingsToUserdata());
        return true;
    }
}

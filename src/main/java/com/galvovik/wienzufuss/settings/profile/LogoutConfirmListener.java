/*
 * Performs the logout after the confirmation dialog is accepted. It clears the stored user,
 * forgets the last Google account, and then sends the parent navigation to the login choice
 * screen.
 */
package com.galvovik.wienzufuss.settings.profile;

import android.content.DialogInterface;

import androidx.navigation.NavController;

import com.galvovik.wienzufuss.R;
import com.galvovik.wienzufuss.core.repo.UserRepository;
import com.galvovik.wienzufuss.social.google.GoogleSignInHolder;

public final class LogoutConfirmListener implements DialogInterface.OnClickListener {

    public final SettingsProfileFragment fragment;

    public LogoutConfirmListener(SettingsProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.getProfileRepository().clearUser();
        GoogleSignInHolder.INSTANCE.setLastAccount(null);
        // This uses the parent NavController, not getNavController, which the other profile
        // listeners use, and it runs only after the session state has been cleared.
        this.fragment.getParentNavController().navigate(R.id.action_to_chooselogin, null, null);
    }
}

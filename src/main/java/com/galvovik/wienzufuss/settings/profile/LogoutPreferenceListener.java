/*
 * Asks for confirmation in a Material dialog when the logout preference is clicked, instead of
 * logging out at once. OK hands the work to LogoutConfirmListener, which performs the logout.
 * Cancel gets CouponGastronomyRedeemNoOpClickListener.
 */
package com.galvovik.wienzufuss.settings.profile;

import androidx.preference.Preference;

import com.galvovik.wienzufuss.R;
import com.galvovik.wienzufuss.coupons.gastronomy.couponredeem.CouponGastronomyRedeemNoOpClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class LogoutPreferenceListener implements Preference.OnPreferenceClickListener {

    public final SettingsProfileFragment fragment;

    public LogoutPreferenceListener(SettingsProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        SettingsProfileFragment fragment = this.fragment;
        // requireContext throws IllegalStateException if the fragment is not attached at click
        // time.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
        builder.setMessage(R.string.text_logout_confirm);
        builder.setPositiveButton(R.string.alert_dialog_ok, new LogoutConfirmListener(fragment));
        builder.setNegativeButton(R.string.alert_dialog_cancel, new CouponGastronomyRedeemNoOpClickListener());
        builder.show();
        // True is returned as soon as the dialog is shown; the logout itself happens later, and
        // only if OK is pressed.
        return true;
    }
}

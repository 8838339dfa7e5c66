package com.galvovik.wienzufuss.settings.profile;

import androidx.preference.Preference;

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
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
        builder.setMessage(2132018541);
        builder.setPositiveButton(2132017184, new LogoutConfirmListener(fragment));
        builder.setNegativeButton(2132017181, new CouponGastronomyRedeemNoOpClickListener());
        builder.show();
        return true;
    }
}

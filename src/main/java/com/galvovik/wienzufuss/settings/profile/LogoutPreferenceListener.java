package com.galvovik.wienzufuss.settings.profile;

import androidx.appcompat.app.AlertController;
import androidx.preference.Preference;

import com.galvovik.wienzufuss.coupons.gastronomy.couponredeem.CouponGastronomyRedeemNoOpClickListener;

public final class LogoutPreferenceListener implements Preference.e_2 {

    public final SettingsProfileFragment fragment;

    public LogoutPreferenceListener(SettingsProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Preference it) {
        SettingsProfileFragment fragment = this.fragment;
        p6.b_2 builder = new p6.b_2(fragment.Y());
        AlertController.AlertParams params = builder.a;
        params.f = params.mContext.getText(2132018541);
        builder.h(2132017184, new LogoutConfirmListener(fragment));
        builder.f(2132017181, new CouponGastronomyRedeemNoOpClickListener());
        builder.e();
    }
}

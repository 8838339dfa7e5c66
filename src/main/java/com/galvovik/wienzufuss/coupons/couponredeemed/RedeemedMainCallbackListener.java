package com.galvovik.wienzufuss.coupons.couponredeemed;

import androidx.appcompat.widget.a1_2;
import androidx.navigation.NavController;

import com.galvovik.wienzufuss.R;

import redeem.RedeemRow;
import redeem.RedeemRowListener;

public final class RedeemedMainCallbackListener implements RedeemRowListener {
    public final CouponRedeemedFragment fragment;

    public RedeemedMainCallbackListener(CouponRedeemedFragment couponRedeemedFragment) {
        this.fragment = couponRedeemedFragment;
    }

    @Override
    public final void onRedeemRow(RedeemRow row) {
        a1_2.h(R.id.action_redeemed_to_main, (NavController) fragment.navController.getValue());
    }
}

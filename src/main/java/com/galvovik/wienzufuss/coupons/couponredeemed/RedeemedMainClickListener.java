/*
 * Dialog button listener that sends the held fragment to the main destination through the
 * redeemed-to-main action.
 */
package com.galvovik.wienzufuss.coupons.couponredeemed;

import android.content.DialogInterface;

import androidx.navigation.NavController;

import com.galvovik.wienzufuss.R;

public final class RedeemedMainClickListener implements DialogInterface.OnClickListener {
    public final CouponRedeemedFragment fragment;

    public RedeemedMainClickListener(CouponRedeemedFragment couponRedeemedFragment) {
        this.fragment = couponRedeemedFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index is ignored, so any button sharing this listener navigates the same way.
        fragment.getNavController().navigate(R.id.action_redeemed_to_main);
    }
}

/*
 * Play services task listener that navigates the held fragment to the main destination through the
 * redeemed-to-main action once the Void task completes.
 */
package com.galvovik.wienzufuss.coupons.couponredeemed;

import com.google.android.gms.tasks.OnCompleteListener;

import com.google.android.gms.tasks.Task;
import com.galvovik.wienzufuss.R;

public final class RedeemedMainCallbackListener implements OnCompleteListener<Void> {
    public final CouponRedeemedFragment fragment;

    public RedeemedMainCallbackListener(CouponRedeemedFragment couponRedeemedFragment) {
        this.fragment = couponRedeemedFragment;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        // Runs whether the task succeeded, failed or was cancelled, because the task's outcome is
        // never checked.
        fragment.getNavController().navigate(R.id.action_redeemed_to_main);
    }
}

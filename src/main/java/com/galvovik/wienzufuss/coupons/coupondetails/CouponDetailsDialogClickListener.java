/*
 * Dialog button listener whose onClick ignores both the dialog and the button index, doing nothing
 * when called.
 */
package com.galvovik.wienzufuss.coupons.coupondetails;

import android.content.DialogInterface;

public final class CouponDetailsDialogClickListener implements DialogInterface.OnClickListener {
    public CouponDetailsDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // No action.
    }
}

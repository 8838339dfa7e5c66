package com.galvovik.wienzufuss.coupons.coupondetails;

import android.content.DialogInterface;

import reflect.KProperty;

public final class CouponDetailsDialogClickListener implements DialogInterface.OnClickListener {
    public CouponDetailsDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // No action beyond loading the fragment's property table.
        KProperty<Object>[] properties = CouponDetailsFragment.properties;
    }
}

/*
 * Dialog click listener that moves one step up the navigation stack through the held
 * CouponQrScannerFragment's NavController, whatever dialog or button fired the click.
 */
package com.galvovik.wienzufuss.coupons.gastronomy.qrscanner;

import android.content.DialogInterface;

import androidx.navigation.NavController;

public final class CouponQrScannerNavigateBackClickListener implements DialogInterface.OnClickListener {

	public final CouponQrScannerFragment fragment;

	public CouponQrScannerNavigateBackClickListener(final CouponQrScannerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final DialogInterface $noName_0, final int $noName_1) {
		// navigateUp reports whether it could navigate, and that result is discarded here.
		this.fragment.getNavController().navigateUp();
	}

}

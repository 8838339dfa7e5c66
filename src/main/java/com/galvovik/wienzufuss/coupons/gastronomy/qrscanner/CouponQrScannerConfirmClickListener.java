/*
 * Dialog click listener that dispatches the Redeem action to the view model of the
 * CouponQrScannerFragment given at construction, ignoring which dialog or button was clicked.
 */
package com.galvovik.wienzufuss.coupons.gastronomy.qrscanner;

import android.content.DialogInterface;

public final class CouponQrScannerConfirmClickListener implements DialogInterface.OnClickListener {

	public final CouponQrScannerFragment fragment;

	public CouponQrScannerConfirmClickListener(final CouponQrScannerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final DialogInterface $noName_0, final int $noName_1) {
		this.fragment.getViewModel().dispatch(CouponQrScannerViewModel.Action.Redeem.INSTANCE);
	}

}

/*
 * Dialog click listener that forwards a click to the held CouponGastronomyRedeemFragment's view
 * model as the Confirm action, whatever dialog or button triggered it; the fragment reference is
 * fixed at construction.
 */
package com.galvovik.wienzufuss.coupons.gastronomy.couponredeem;

import android.content.DialogInterface;

public final class CouponGastronomyRedeemConfirmClickListener implements DialogInterface.OnClickListener {

	public final CouponGastronomyRedeemFragment fragment;

	public CouponGastronomyRedeemConfirmClickListener(final CouponGastronomyRedeemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final DialogInterface $noName_0, final int $noName_1) {
		this.fragment.getViewModel().dispatch(CouponGastronomyRedeemViewModel.Action.Confirm.INSTANCE);
	}

}

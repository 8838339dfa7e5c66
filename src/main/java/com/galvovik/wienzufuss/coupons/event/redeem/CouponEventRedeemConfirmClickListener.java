/*
 * Handles a dialog button click by ignoring both the dialog and the button index and doing
 * nothing.
 */
package com.galvovik.wienzufuss.coupons.event.redeem;

import android.content.DialogInterface;

public final class CouponEventRedeemConfirmClickListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(final DialogInterface $noName_0, final int $noName_1) {
	}

}

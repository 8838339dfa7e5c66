/*
 * Dialog click listener that ignores the dialog and button index and does nothing, leaving the
 * dialog's default dismissal behaviour.
 */
package com.galvovik.wienzufuss.coupons.gastronomy.couponredeem;

import android.content.DialogInterface;

public final class CouponGastronomyRedeemNoOpClickListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(final DialogInterface $noName_0, final int $noName_1) {
	}

}

/*
 * Editor-action listener for a TextView that always returns false, so Android treats the action as
 * unhandled and runs its default behaviour.
 */
package com.galvovik.wienzufuss.coupons.event.redeem;

import android.view.KeyEvent;
import android.widget.TextView;

public final class CouponEventRedeemEditorActionListener implements TextView.OnEditorActionListener {

	@Override
	public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
		return false;
	}

}

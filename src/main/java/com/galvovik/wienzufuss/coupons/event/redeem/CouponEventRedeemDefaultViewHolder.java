/*
 * RecyclerView row holder that keeps its ItemEventRedeemEmailBinding public so an adapter can fill
 * the bound views; DEFAULT_VALUE is fixed at 0.
 */
package com.galvovik.wienzufuss.coupons.event.redeem;

import com.galvovik.wienzufuss.databinding.ItemEventRedeemEmailBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CouponEventRedeemDefaultViewHolder extends RecyclerView.ViewHolder  {

	public static final int DEFAULT_VALUE;

	public final ItemEventRedeemEmailBinding binding;

	static {
		DEFAULT_VALUE = 0;
	}

	public CouponEventRedeemDefaultViewHolder(final ItemEventRedeemEmailBinding binding) {
		// The binding's root view becomes this holder's itemView, so the binding must already be
		// inflated when the holder is created.
		super(binding.getRoot());
		this.binding = binding;
	}

}

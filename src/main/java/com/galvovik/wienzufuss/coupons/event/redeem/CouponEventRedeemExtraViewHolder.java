/*
 * RecyclerView row holder wrapping an ItemCouponEventRedeemItemBinding; the binding's root becomes
 * itemView and the binding stays public so an adapter can bind data to it.
 */
package com.galvovik.wienzufuss.coupons.event.redeem;

import com.galvovik.wienzufuss.databinding.ItemCouponEventRedeemItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CouponEventRedeemExtraViewHolder extends RecyclerView.ViewHolder  {

	public final ItemCouponEventRedeemItemBinding binding;

	public CouponEventRedeemExtraViewHolder(final ItemCouponEventRedeemItemBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}

}

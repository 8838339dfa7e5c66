package com.galvovik.wienzufuss.coupons.event.redeem;

import com.galvovik.wienzufuss.databinding.EventRedeemItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CouponEventRedeemViewHolder extends RecyclerView.ViewHolder  {

	public final EventRedeemItemBinding binding;

	public CouponEventRedeemViewHolder(final EventRedeemItemBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}

}

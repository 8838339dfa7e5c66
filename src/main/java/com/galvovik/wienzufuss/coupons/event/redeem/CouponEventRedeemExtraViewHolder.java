package com.galvovik.wienzufuss.coupons.event.redeem;

import com.galvovik.wienzufuss.databinding.CouponRedeemItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CouponEventRedeemExtraViewHolder extends RecyclerView.ViewHolder  {

	public final CouponRedeemItemBinding binding;

	public CouponEventRedeemExtraViewHolder(final CouponRedeemItemBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}

}

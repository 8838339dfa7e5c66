/*
 * RecyclerView row holder wrapping an ItemEventRedeemAddressBinding; its root view is handed to
 * the superclass as itemView, and the binding is exposed for the adapter to populate.
 */
package com.galvovik.wienzufuss.coupons.event.redeem;

import com.galvovik.wienzufuss.databinding.ItemEventRedeemAddressBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CouponEventRedeemViewHolder extends RecyclerView.ViewHolder  {

	public final ItemEventRedeemAddressBinding binding;

	public CouponEventRedeemViewHolder(final ItemEventRedeemAddressBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}

}

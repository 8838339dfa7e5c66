/*
 * RecyclerView row holder wrapping an ItemRedeemAddressBinding; the binding's root view becomes
 * itemView, and the binding is kept public so an adapter can fill each row.
 */
package com.galvovik.wienzufuss.coupons.gastronomy.pickupstations;

import com.galvovik.wienzufuss.databinding.ItemRedeemAddressBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class GastronomyPickupStationViewHolder extends RecyclerView.ViewHolder  {

	public final ItemRedeemAddressBinding binding;

	public GastronomyPickupStationViewHolder(final ItemRedeemAddressBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}

}

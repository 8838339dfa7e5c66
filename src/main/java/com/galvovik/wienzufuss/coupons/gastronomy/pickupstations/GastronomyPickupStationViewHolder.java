package com.galvovik.wienzufuss.coupons.gastronomy.pickupstations;

import app.ui.binding.GastronomyPickupStationBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class GastronomyPickupStationViewHolder extends RecyclerView.ViewHolder  {

	public final GastronomyPickupStationBinding binding;

	public GastronomyPickupStationViewHolder(final GastronomyPickupStationBinding binding) {
		super(binding.rootView);
		this.binding = binding;
	}

}

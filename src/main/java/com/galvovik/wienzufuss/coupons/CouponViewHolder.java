package com.galvovik.wienzufuss.coupons;

import app.ui.binding.CouponOverviewItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CouponViewHolder extends RecyclerView.ViewHolder {

    public final CouponOverviewItemBinding binding;
    public final android.support.v4.media.a_2 actions;

    public CouponViewHolder(CouponOverviewItemBinding binding, android.support.v4.media.a_2 actions) {
        super(binding.root);
        this.binding = binding;
        this.actions = actions;
    }
}

package com.galvovik.wienzufuss.coupons;

import app.ui.binding.CouponSimpleItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CouponSimpleViewHolder extends RecyclerView.ViewHolder {
    public CouponSimpleViewHolder(CouponSimpleItemBinding binding) {
        super(binding.getRoot());
    }
}

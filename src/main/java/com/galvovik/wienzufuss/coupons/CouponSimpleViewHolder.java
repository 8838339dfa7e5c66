package com.galvovik.wienzufuss.coupons;

import binding.CouponSimpleItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CouponSimpleViewHolder extends RecyclerView.ViewHolder {
    public CouponSimpleViewHolder(CouponSimpleItemBinding binding) {
        super(binding.root);
    }
}

package com.galvovik.wienzufuss.coupons;

import com.galvovik.wienzufuss.databinding.CouponSimpleItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CouponSimpleViewHolder extends RecyclerView.ViewHolder {
    public CouponSimpleViewHolder(CouponSimpleItemBinding binding) {
        super(binding.getRoot());
    }
}

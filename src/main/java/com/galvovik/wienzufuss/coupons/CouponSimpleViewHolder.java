/*
 * Wraps a generated coupon item binding as a RecyclerView row, passing only its root view to the
 * base holder and keeping no reference to the binding.
 */
package com.galvovik.wienzufuss.coupons;

import com.galvovik.wienzufuss.databinding.ItemCouponSimpleBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CouponSimpleViewHolder extends RecyclerView.ViewHolder {
    public CouponSimpleViewHolder(ItemCouponSimpleBinding binding) {
        super(binding.getRoot());
    }
}

package com.galvovik.wienzufuss.coupons;

import com.galvovik.wienzufuss.databinding.CouponOverviewItemBinding;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CouponViewHolder extends RecyclerView.ViewHolder {

    public final CouponOverviewItemBinding binding;
    public final Function1<CouponEvent, Unit> actions;

    public CouponViewHolder(CouponOverviewItemBinding binding, Function1<CouponEvent, Unit> actions) {
        super(binding.getRoot());
        this.binding = binding;
        this.actions = actions;
    }
}

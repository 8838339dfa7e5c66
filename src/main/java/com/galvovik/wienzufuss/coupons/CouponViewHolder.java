/*
 * Holds one RecyclerView row built from a generated view binding, plus a callback that receives
 * CouponEvent values, both exposed publicly for whoever binds the row.
 */
package com.galvovik.wienzufuss.coupons;

import com.galvovik.wienzufuss.databinding.ItemCouponOverviewItemBinding;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CouponViewHolder extends RecyclerView.ViewHolder {

    public final ItemCouponOverviewItemBinding binding;
    /**
     * Kotlin function type, so Java code implementing it must return Unit.INSTANCE.
     */
    public final Function1<CouponEvent, Unit> actions;

    public CouponViewHolder(ItemCouponOverviewItemBinding binding, Function1<CouponEvent, Unit> actions) {
        super(binding.getRoot());
        this.binding = binding;
        this.actions = actions;
    }
}

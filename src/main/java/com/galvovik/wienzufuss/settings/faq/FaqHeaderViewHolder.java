/*
 * Holds one inflated FAQ header row for a RecyclerView and keeps its generated binding for the
 * adapter to fill.
 */
package com.galvovik.wienzufuss.settings.faq;

import com.galvovik.wienzufuss.databinding.FaqHeaderBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class FaqHeaderViewHolder extends RecyclerView.ViewHolder {

    public final FaqHeaderBinding binding;

    public FaqHeaderViewHolder(FaqHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static FaqHeaderViewHolder of(ViewGroup parent) {
        // The parent is used only for its context and layout params; RecyclerView attaches the
        // view itself, hence false.
        return new FaqHeaderViewHolder(FaqHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

}

/*
 * Holds one inflated FAQ element row for a RecyclerView and keeps its generated binding, so the
 * adapter can fill the row's views.
 */
package com.galvovik.wienzufuss.settings.faq;

import com.galvovik.wienzufuss.databinding.FaqElementBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class FaqElementViewHolder extends RecyclerView.ViewHolder {

    public final FaqElementBinding binding;

    public FaqElementViewHolder(FaqElementBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static FaqElementViewHolder of(ViewGroup parent) {
        // Passing false for attachToParent is required because RecyclerView adds the item view
        // itself; attaching here as well would give the view two parents.
        return new FaqElementViewHolder(FaqElementBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

}

package com.galvovik.wienzufuss.settings.faq;

import app.ui.binding.FaqHeaderBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class FaqHeaderViewHolder extends RecyclerView.ViewHolder {

    public final FaqHeaderBinding binding;

    public FaqHeaderViewHolder(FaqHeaderBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

}

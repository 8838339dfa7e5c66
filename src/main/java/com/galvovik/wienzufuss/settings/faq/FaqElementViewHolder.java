package com.galvovik.wienzufuss.settings.faq;

import app.ui.binding.FaqElementBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class FaqElementViewHolder extends RecyclerView.ViewHolder {

    public final FaqElementBinding binding;

    public FaqElementViewHolder(FaqElementBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

}

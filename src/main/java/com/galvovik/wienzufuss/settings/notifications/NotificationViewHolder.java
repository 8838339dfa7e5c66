package com.galvovik.wienzufuss.settings.notifications;

import app.ui.binding.ItemSettingsNotificationElementBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {

    public final ItemSettingsNotificationElementBinding binding;

    public NotificationViewHolder(ItemSettingsNotificationElementBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

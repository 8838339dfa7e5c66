/*
 * Wraps the binding of one notification setting row as a RecyclerView item, with the binding's
 * root as itemView. It has no inflate factory, so callers pass a ready binding.
 */
package com.galvovik.wienzufuss.settings.notifications;

import com.galvovik.wienzufuss.databinding.ItemSettingsNotificationElementBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {

    public final ItemSettingsNotificationElementBinding binding;

    public NotificationViewHolder(ItemSettingsNotificationElementBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

/*
 * Shows notification history entries as RecyclerView rows: ListAdapter keeps the current list and
 * diffs each submitted list with NotificationHistoryDiffCallbacks. onCreateViewHolder inflates a
 * row and wraps its view binding, and onBindViewHolder fills that binding from one item.
 */
package com.galvovik.wienzufuss.settings.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.core.model.notification.NotificationHistoryItem

import com.galvovik.wienzufuss.databinding.ItemSettingsNotificationElementBinding

import java.util.Locale

import org.threeten.bp.format.DateTimeFormatter

class NotificationHistoryAdapter :
    ListAdapter<NotificationHistoryItem, RecyclerView.ViewHolder>(NotificationHistoryDiffCallbacks.diffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder, the only place holders come from here, always
        // returns a NotificationViewHolder.
        val binding = (holder as NotificationViewHolder).binding
        val item = getItem(position)
        binding.tvNotificationDescription.text = item.message
        binding.tvNotificationTitle.text = item.title
        // Two-digit day and month, four-digit year, then 24-hour time.
        val formatted = DateTimeFormatter.ofPattern(
            "dd.MM.yyyy HH:mm",
            Locale.getDefault()
        ).format(item.date)
        binding.tvNotificationDate.text = formatted
        // INVISIBLE rather than GONE keeps the marker's space, so read and unread rows lay out
        // alike.
        binding.ivNotificationRead.visibility =
            if (item.isRead) View.INVISIBLE else View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_settings_notification_element, parent, false)
        val binding = ItemSettingsNotificationElementBinding.bind(itemView)
        return NotificationViewHolder(binding)
    }
}

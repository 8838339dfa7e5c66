/*
 * Tells a RecyclerView's DiffUtil how to match notification history items across list updates:
 * title plus date identify a row, and full equality decides whether it needs rebinding.
 */
package com.galvovik.wienzufuss.settings.notifications

import androidx.recyclerview.widget.DiffUtil

import com.galvovik.wienzufuss.core.model.notification.NotificationHistoryItem

object NotificationHistoryDiffCallbacks {
    val diffCallback = object : DiffUtil.ItemCallback<NotificationHistoryItem>() {

        override fun areItemsTheSame(oldItem: NotificationHistoryItem, newItem: NotificationHistoryItem): Boolean {
            // Items sharing title and date count as one row even if other fields differ;
            // areContentsTheSame then flags those changes.
            return oldItem.title == newItem.title
                    && oldItem.date == newItem.date
        }

        override fun areContentsTheSame(oldItem: NotificationHistoryItem, newItem: NotificationHistoryItem): Boolean {
            return oldItem == newItem
        }
    }
}

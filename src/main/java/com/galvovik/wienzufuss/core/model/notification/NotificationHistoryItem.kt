/*
 * Stores a past notification's time, title and message, and whether it was read.
 */
package com.galvovik.wienzufuss.core.model.notification

import org.threeten.bp.LocalDateTime

data class NotificationHistoryItem(
    val date: LocalDateTime,
    val title: String,
    val message: String,
    val isRead: Boolean
)

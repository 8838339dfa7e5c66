/*
 * Pairs a notification's title, message and topic with an optional Intent and a silent flag, which
 * default to null and false.
 */
package com.galvovik.wienzufuss.core.model.notification

import android.content.Intent

data class Notification(
    val title: String,
    val message: String,
    val topic: NotificationTopic,
    val intent: Intent? = null,
    val isSilent: Boolean = false
)

/*
 * Adapts a no-argument suspend action into a WorkInfo handler that ignores the WorkInfo and simply
 * runs the action.
 */
package com.galvovik.wienzufuss.settings.notifications.service

import androidx.work.WorkInfo

internal class NotificationServiceUploadFinishedHandler(private val action: suspend () -> Unit) :
    suspend (WorkInfo) -> Unit {
    override suspend operator fun invoke(workInfo: WorkInfo) {
        action()
    }
}

/*
 * Forwards a WorkInfo to the wrapped downstream collector only when its state is finished,
 * dropping all earlier, unfinished updates.
 */
package com.galvovik.wienzufuss.settings.notifications.service

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.FlowCollector

class FinishedWorkCollector(private val downstream: FlowCollector<WorkInfo>) :
    FlowCollector<WorkInfo> {
    override suspend fun emit(value: WorkInfo) {
        if (value.state.isFinished) {
            downstream.emit(value)
        }
    }
}

package com.galvovik.wienzufuss.successes

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Drops enqueued, running and blocked updates. Succeeded, failed and cancelled work passes
 * through.
 */
class FinishedWorkCollector(
    @JvmField val collector: FlowCollector<WorkInfo>,
) : FlowCollector<WorkInfo> {
    override suspend fun emit(value: WorkInfo) {
        // Only work that has reached a final state is passed on.
        if (value.state.isFinished) {
            collector.emit(value)
        }
    }
}

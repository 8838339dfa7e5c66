package com.galvovik.wienzufuss.successes

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessesFragmentFinishedWorkFlow(
    @JvmField val upstream: Flow<WorkInfo>,
) : Flow<WorkInfo> {
    /**
     * Each collection wraps the downstream in a fresh FinishedWorkCollector.
     */
    override suspend fun collect(collector: FlowCollector<WorkInfo>) {
        this.upstream.collect(FinishedWorkCollector(collector))
    }
}

/*
 * Ignores its Boolean input and enqueues the health upload worker each time. emitAll forwards
 * every work info of the returned flow and suspends until that flow completes.
 */
package com.galvovik.wienzufuss.successes

import androidx.work.WorkInfo
import com.galvovik.wienzufuss.worker.HealthUploadWorker
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Switches to the health upload work for every upstream value.
class SuccessesFragmentHealthUploadTransform(private val fragment: SuccessesFragment) :
    suspend (FlowCollector<WorkInfo>, Boolean) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<WorkInfo>, value: Boolean) {
        collector.emitAll(HealthUploadWorker.enqueue(fragment.requireContext()))
    }
}

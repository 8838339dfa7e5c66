/*
 * Turns every upstream work info, null included, into a Reload action for the wrapped collector,
 * ignoring the info itself.
 */
package com.galvovik.wienzufuss.successes

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.FlowCollector

class ReloadActionCollector(private val collector: FlowCollector<SuccessesViewModel.Action.Reload>) : FlowCollector<WorkInfo?> {

    override suspend fun emit(value: WorkInfo?) {
        val reload = SuccessesViewModel.Action.Reload
        collector.emit(reload)
    }
}

/*
 * Emits one Reload action for every upstream work info, null included, through
 * ReloadActionCollector. Each collect starts its own upstream collection.
 */
package com.galvovik.wienzufuss.successes

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessesFragmentReloadActionFlow(private val source: Flow<WorkInfo?>) : Flow<SuccessesViewModel.Action.Reload> {

    override suspend fun collect(collector: FlowCollector<SuccessesViewModel.Action.Reload>) {
        
        source.collect( ReloadActionCollector(collector) )
    }
}

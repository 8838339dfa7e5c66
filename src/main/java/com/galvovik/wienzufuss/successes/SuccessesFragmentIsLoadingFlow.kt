/*
 * Derives a Boolean loading flow from the successes state flow through IsLoadingCollector. Like
 * any StateFlow collection, it only ends by cancellation.
 */
package com.galvovik.wienzufuss.successes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class SuccessesFragmentIsLoadingFlow(private val source: StateFlow<SuccessesViewModel.State>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        
        source.collect( IsLoadingCollector(collector) )
    }
}

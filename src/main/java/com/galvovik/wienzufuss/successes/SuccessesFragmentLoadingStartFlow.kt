/*
 * Passes each nullable Unit signal, together with the fragment, to LoadingStartCollector, which
 * decides what Unit values go downstream.
 */
package com.galvovik.wienzufuss.successes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessesFragmentLoadingStartFlow(private val fragment: SuccessesFragment, private val source: Flow<Unit?>) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        
        source.collect( LoadingStartCollector(collector, fragment) )
    }
}

package com.galvovik.wienzufuss.successes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessesFragmentOnViewCreatedInvokeSuspendInlinedMapClosure2x4(private val fragment: SuccessesFragment, private val source: Flow<Unit?>) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        
        source.collect( Map4Collector(collector, fragment) )
    }
}

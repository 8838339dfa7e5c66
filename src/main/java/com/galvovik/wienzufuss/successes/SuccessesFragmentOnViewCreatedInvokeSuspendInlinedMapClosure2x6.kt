package com.galvovik.wienzufuss.successes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.b0

class SuccessesFragmentOnViewCreatedInvokeSuspendInlinedMapClosure2x6(private val source: b0<SuccessesViewModel.State>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        
        source.collect( Map6Collector(collector) )
    }
}

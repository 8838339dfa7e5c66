package com.galvovik.wienzufuss.successes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessesFragmentOnViewCreatedInvokeSuspendInlinedMapClosure2x1(
    @JvmField val fragment: SuccessesFragment,
    @JvmField val upstream: SuccessesFragmentOnViewCreatedInvokeSuspendInlinedFilterIsInstanceClosure2x1,
) : Flow<SuccessesViewModel.Action.SelectTimePeriod> {
    override suspend fun collect(collector: FlowCollector<SuccessesViewModel.Action.SelectTimePeriod>) {
        this.upstream.collect(SuccessesFragmentMapCollector(collector, fragment))
    }
}

/*
 * Turns every tab selection signal from upstream into a SelectTimePeriod action through
 * TabPeriodActionCollector, which also gets the fragment. Each collect starts a new upstream
 * collection.
 */
package com.galvovik.wienzufuss.successes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessesFragmentTabPeriodActionFlow(
    @JvmField val fragment: SuccessesFragment,
    @JvmField val upstream: SuccessesFragmentTabSelectedFlow,
) : Flow<SuccessesViewModel.Action.SelectTimePeriod> {
    override suspend fun collect(collector: FlowCollector<SuccessesViewModel.Action.SelectTimePeriod>) {
        this.upstream.collect(TabPeriodActionCollector(collector, fragment))
    }
}

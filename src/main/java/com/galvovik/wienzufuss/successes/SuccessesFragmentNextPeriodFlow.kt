package com.galvovik.wienzufuss.successes

import com.galvovik.wienzufuss.utils.SelectedTimePeriod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a shifted copy of the currently selected time period for each upstream signal.
 */
public class SuccessesFragmentNextPeriodFlow(
        private val fragment: SuccessesFragment,
        private val upstream: Flow<Unit>
) : Flow<SelectedTimePeriod> {
    public override suspend fun collect(collector: FlowCollector<SelectedTimePeriod>) {
        // The argument named upstream is the downstream collector; the source flow is this class's
        // upstream property.
        upstream.collect(
                NextPeriodCollector(upstream=collector, fragment=fragment))
    }
}

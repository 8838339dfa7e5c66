/*
 * Passes each nullable Unit signal, together with the fragment, to PreviousPeriodCollector, which
 * decides which selected time period reaches the collector. Each collect subscribes anew.
 */
package com.galvovik.wienzufuss.successes

import com.galvovik.wienzufuss.utils.SelectedTimePeriod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessesFragmentPreviousPeriodFlow(private val fragment: SuccessesFragment, private val source: Flow<Unit?>) : Flow<SelectedTimePeriod> {

    override suspend fun collect(collector: FlowCollector<SelectedTimePeriod>) {
        
        source.collect( PreviousPeriodCollector(collector, fragment) )
    }
}

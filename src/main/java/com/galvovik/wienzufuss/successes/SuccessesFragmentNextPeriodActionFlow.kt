/*
 * Maps each selected time period from the source to a SelectTimePeriod action through
 * NextPeriodActionCollector. Each collect starts a new source collection.
 */
package com.galvovik.wienzufuss.successes

import com.galvovik.wienzufuss.utils.SelectedTimePeriod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessesFragmentNextPeriodActionFlow(private val source: Flow<SelectedTimePeriod>) : Flow<SuccessesViewModel.Action.SelectTimePeriod> {

    override suspend fun collect(collector: FlowCollector<SuccessesViewModel.Action.SelectTimePeriod>) {
        
        source.collect( NextPeriodActionCollector(collector))
    }
}

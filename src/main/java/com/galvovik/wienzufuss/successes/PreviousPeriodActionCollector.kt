/*
 * Wraps each selected time period in a SelectTimePeriod action and forwards it to the collector it
 * was built with.
 */
package com.galvovik.wienzufuss.successes

import com.galvovik.wienzufuss.utils.SelectedTimePeriod
import kotlinx.coroutines.flow.FlowCollector

class PreviousPeriodActionCollector(
    @JvmField val collector: FlowCollector<SuccessesViewModel.Action.SelectTimePeriod>,
) : FlowCollector<SelectedTimePeriod> {
    override suspend fun emit(value: SelectedTimePeriod) {
        collector.emit(SuccessesViewModel.Action.SelectTimePeriod(value))
    }
}

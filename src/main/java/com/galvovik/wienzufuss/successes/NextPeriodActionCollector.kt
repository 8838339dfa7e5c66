/*
 * Wraps each selected time period in a SelectTimePeriod action and forwards it, so a computed
 * period can be dispatched to the view model.
 */
package com.galvovik.wienzufuss.successes

import com.galvovik.wienzufuss.utils.SelectedTimePeriod
import kotlinx.coroutines.flow.FlowCollector

class NextPeriodActionCollector(private val collector: FlowCollector<SuccessesViewModel.Action.SelectTimePeriod>) : FlowCollector<SelectedTimePeriod> {

    override suspend fun emit(value: SelectedTimePeriod) {
        val selectTimePeriod = SuccessesViewModel.Action.SelectTimePeriod(value)
        collector.emit(selectTimePeriod)
    }
}

/*
 * Each emission moves the view model's current period back by seven units of the selected tab and
 * emits the copy; the incoming value is ignored.
 */
package com.galvovik.wienzufuss.successes

import com.galvovik.wienzufuss.utils.SelectedTimePeriod
import kotlinx.coroutines.flow.FlowCollector

class PreviousPeriodCollector(private val collector: FlowCollector<SelectedTimePeriod>, private val fragment: SuccessesFragment) : FlowCollector<Unit?> {

    override suspend fun emit(value: Unit?) {
        val currentState = (fragment.viewModel.currentState as SuccessesViewModel.State).selectedTimePeriod
        // Both ends of the period are moved by the same step, chosen by the selected tab
        val overviewTo = when (currentState.selectedTab.ordinal) {
            0 -> { currentState.overviewTo.minusDays(7L) }
            1 -> { currentState.overviewTo.minusWeeks(7L) }
            2 -> { currentState.overviewTo.minusMonths(7L) }
            3 -> { currentState.overviewTo.minusYears(7L) }
            else -> { currentState.overviewTo }
        }
        val overviewFrom = when (currentState.selectedTab.ordinal) {
            0 -> { currentState.overviewFrom.minusDays(7L) }
            1 -> { currentState.overviewFrom.minusWeeks(7L) }
            2 -> { currentState.overviewFrom.minusMonths(7L) }
            3 -> { currentState.overviewFrom.minusYears(7L) }
            else -> { currentState.overviewFrom }
        }
        // No lower bound is applied, so repeated steps move back without limit.
        val copy = currentState.copy(overviewFrom = overviewFrom, overviewTo = overviewTo)
        collector.emit(copy)
    }
}

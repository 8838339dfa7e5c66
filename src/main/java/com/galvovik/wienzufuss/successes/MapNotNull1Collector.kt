package com.galvovik.wienzufuss.successes

import com.galvovik.wienzufuss.utils.SelectedTimePeriod
import kotlinx.coroutines.flow.FlowCollector

class MapNotNull1Collector(private val collector: FlowCollector<SelectedTimePeriod>, private val fragment: SuccessesFragment) : FlowCollector<Unit?> {

    override suspend fun emit(value: Unit?) {
        val currentState = (fragment.viewModel.currentState as SuccessesViewModel.State).selectedTimePeriod
        // Both ends of the period are moved by the same step, chosen by the selected tab
        val overviewTo = when (currentState.selectedTab.ordinal) {
            0 -> { currentState.overviewTo.M(7L) }
            1 -> { currentState.overviewTo.O(7L) }
            2 -> { currentState.overviewTo.N(7L) }
            3 -> { currentState.overviewTo.P(7L) }
            else -> { currentState.overviewTo }
        }
        val overviewFrom = when (currentState.selectedTab.ordinal) {
            0 -> { currentState.overviewFrom.M(7L) }
            1 -> { currentState.overviewFrom.O(7L) }
            2 -> { currentState.overviewFrom.N(7L) }
            3 -> { currentState.overviewFrom.P(7L) }
            else -> { currentState.overviewFrom }
        }
        val copy = currentState.copy(overviewFrom = overviewFrom, overviewTo = overviewTo)
        collector.emit(copy)
    }
}

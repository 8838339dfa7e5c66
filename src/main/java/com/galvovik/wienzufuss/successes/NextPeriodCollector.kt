/*
 * Each emission, whatever its value, moves the view model's current period forward by seven units
 * of the selected tab. The result is emitted to upstream, clamped so that it ends no later than
 * today.
 */
package com.galvovik.wienzufuss.successes

import com.galvovik.wienzufuss.utils.SelectedTimePeriod
import kotlinx.coroutines.flow.FlowCollector
import org.threeten.bp.LocalDate

/**
 * See [SuccessesFragmentNextPeriodFlow] for documentation.
 */
public class NextPeriodCollector<T> (
        private val upstream: FlowCollector<SelectedTimePeriod>,
        private val fragment: SuccessesFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val selectedTimePeriod = fragment.viewModel.currentState().selectedTimePeriod

        val period = selectedTimePeriod.selectedTab
        var from = selectedTimePeriod.overviewFrom
        var until = selectedTimePeriod.overviewTo
        // Ordinal 0 steps by days, 1 by weeks, 2 by months and 3 by years; any other ordinal
        // leaves both ends unchanged.
        when(period.ordinal) {
            0 -> {
                from = from.plusDays(7)
                until = until.plusDays(7)
            }
            1 -> {
                from = from.plusWeeks(7)
                until = until.plusWeeks(7)
            }
            2 -> {
                from = from.plusMonths(7)
                until = until.plusMonths(7)
            }
            3 -> {
                from = from.plusYears(7)
                until = until.plusYears(7)
            }
        }

        // Limit the `until` date to the today date
        if (until.isAfter(LocalDate.now()))
            // If the shifted end passes today, the shifted start is discarded and a window from
            // six units before today to today is emitted. For example, at ordinal 1 it spans today
            // minus 6 weeks to today. An ordinal beyond 3 that reaches this branch throws
            // NoWhenBranchMatchedException.
            LocalDate.now().let { today ->
                upstream.emit(SelectedTimePeriod(period, when(period.ordinal) {
                    0 -> today.minusDays(6)
                    1 -> today.minusWeeks(6)
                    2 -> today.minusMonths(6)
                    3 -> today.minusYears(6)
                    else -> throw NoWhenBranchMatchedException()
                }, today))
            }
        else
            upstream.emit(selectedTimePeriod.copy(overviewFrom = from, overviewTo = until))
    }
}

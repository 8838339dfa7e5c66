package com.galvovik.wienzufuss.successes

import com.galvovik.wienzufuss.utils.SelectedTimePeriod
import kotlinx.coroutines.flow.FlowCollector
import org.threeten.bp.LocalDate

/**
 * See [SuccessesFragmentOnViewCreatedInvokeSuspendInlinedMapNotNullClosure2x2] for documentation.
 */
public class TimePeriodCollector<T> (
        private val upstream: FlowCollector<SelectedTimePeriod>,
        private val fragment: SuccessesFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val selectedTimePeriod = fragment.viewModel.currentState().selectedTimePeriod

        val period = selectedTimePeriod.selectedTab
        var from = selectedTimePeriod.overviewFrom
        var until = selectedTimePeriod.overviewTo
        when(period.ordinal) {
            0 -> {
                from = from.W(7)
                until = until.W(7)
            }
            1 -> {
                from = from.Y(7)
                until = until.Y(7)
            }
            2 -> {
                from = from.X(7)
                until = until.X(7)
            }
            3 -> {
                from = from.Z(7)
                until = until.Z(7)
            }
        }

        // Limit the `until` date to the today date
        if (until.J(LocalDate.Q()))
            LocalDate.Q().let { today ->
                upstream.emit(SelectedTimePeriod(period, when(period.ordinal) {
                    0 -> today.M(6)
                    1 -> today.O(6)
                    2 -> today.N(6)
                    3 -> today.P(6)
                    else -> throw NoWhenBranchMatchedException()
                }, today))
            }
        else
            upstream.emit(selectedTimePeriod.copy(overviewFrom = from, overviewTo = until))
    }
}

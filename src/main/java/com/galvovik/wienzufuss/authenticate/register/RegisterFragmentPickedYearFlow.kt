/*
 * Turns a flow of YearPicked states into a flow of years by collecting the source through
 * RegisterFragmentPickedYearCollector, which forwards value.year.
 */
package com.galvovik.wienzufuss.authenticate.register

import com.galvovik.wienzufuss.utils.YearPickerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegisterFragmentPickedYearFlow(
    private val source: Flow<YearPickerState.YearPicked>
) : Flow<Int> {

    override suspend fun collect(
        collector: FlowCollector<Int>
    ) = source.collect(
        RegisterFragmentPickedYearCollector(collector)
    )
}

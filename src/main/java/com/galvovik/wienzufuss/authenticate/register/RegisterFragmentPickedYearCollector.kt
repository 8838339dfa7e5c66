/*
 * Adapts an Int collector to YearPicked values: each emit forwards only the year, so a YearPicked
 * with year 1990 emits 1990.
 */
package com.galvovik.wienzufuss.authenticate.register

import com.galvovik.wienzufuss.utils.YearPickerState
import kotlinx.coroutines.flow.FlowCollector

class RegisterFragmentPickedYearCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<YearPickerState.YearPicked> {

    override suspend fun emit(
        value: YearPickerState.YearPicked
    ) = collector.emit(
        value.year
    )
}

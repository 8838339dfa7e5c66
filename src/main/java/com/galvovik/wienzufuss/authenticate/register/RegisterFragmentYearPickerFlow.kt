/*
 * Turns Unit triggers into YearPickerState values: each collect collects the trigger flow through
 * a RegisterFragmentYearPickerCollector, which is given the downstream collector and the fragment.
 */
package com.galvovik.wienzufuss.authenticate.register

import com.galvovik.wienzufuss.utils.YearPickerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegisterFragmentYearPickerFlow(
    private val source: Flow<Unit>,
    private val fragment: RegisterFragment
) : Flow<YearPickerState> {

    override suspend fun collect(
        collector: FlowCollector<YearPickerState>
    ) = source.collect(RegisterFragmentYearPickerCollector(collector, fragment))

}

/*
 * Exposes an upstream of any element type as YearPicked values, collecting it through a
 * YearPickedCollector that wraps the downstream collector.
 */
package com.galvovik.wienzufuss.authenticate.register

import com.galvovik.wienzufuss.utils.YearPickerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegisterFragmentYearPickedFlow(
    val source: Flow<*>
) : Flow<YearPickerState.YearPicked> {
    override suspend fun collect(collector: FlowCollector<YearPickerState.YearPicked>) {
        source.collect(
            YearPickedCollector(collector)
        )
    }
}

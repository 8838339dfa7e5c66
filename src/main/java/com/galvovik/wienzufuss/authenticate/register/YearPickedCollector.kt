/*
 * Forwards only YearPicked values from an untyped flow to the wrapped collector.
 */
package com.galvovik.wienzufuss.authenticate.register

import com.galvovik.wienzufuss.utils.YearPickerState
import kotlinx.coroutines.flow.FlowCollector

class YearPickedCollector(
    val collector: FlowCollector<YearPickerState.YearPicked>
) : FlowCollector<Any?> {
    /**
     * Other types and null fail the safe cast and are dropped.
     */
    override suspend fun emit(value: Any?) {
        (value as? YearPickerState.YearPicked)?.let { collector.emit(it) }
    }
}

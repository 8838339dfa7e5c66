/*
 * Passes each register State's year on to the wrapped Int collector.
 */
package com.galvovik.wienzufuss.authenticate.register

import kotlinx.coroutines.flow.FlowCollector

class YearCollector(
    val collector: FlowCollector<Int>
) : FlowCollector<RegisterViewModel.State> {
    override suspend fun emit(value: RegisterViewModel.State) {
        // A null year is skipped.
        value.year?.let { collector.emit(it) }
    }
}

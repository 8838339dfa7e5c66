/*
 * Narrows a flow of register State values to their District for the wrapped collector.
 */
package com.galvovik.wienzufuss.authenticate.register

import com.galvovik.wienzufuss.core.model.shared.District
import kotlinx.coroutines.flow.FlowCollector

class DistrictCollector(
    val collector: FlowCollector<District>
) : FlowCollector<RegisterViewModel.State> {
    override suspend fun emit(value: RegisterViewModel.State) {
        // A null district is skipped, not forwarded.
        value.district?.let { collector.emit(it) }
    }
}

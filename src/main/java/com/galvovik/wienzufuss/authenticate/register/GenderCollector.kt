/*
 * Narrows a flow of register State values to their Gender for the wrapped collector.
 */
package com.galvovik.wienzufuss.authenticate.register

import com.galvovik.wienzufuss.core.model.user.Gender
import kotlinx.coroutines.flow.FlowCollector

class GenderCollector(
    val collector: FlowCollector<Gender>
) : FlowCollector<RegisterViewModel.State> {
    override suspend fun emit(value: RegisterViewModel.State) {
        // States without a gender emit nothing.
        value.gender?.let { collector.emit(it) }
    }
}

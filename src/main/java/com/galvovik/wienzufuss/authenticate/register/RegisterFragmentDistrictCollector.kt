/*
 * Wraps each District from a flow as an OnDistrictSelected action and sends it on to the wrapped
 * view-model action collector.
 */
package com.galvovik.wienzufuss.authenticate.register

import com.galvovik.wienzufuss.core.model.shared.District
import kotlinx.coroutines.flow.FlowCollector

class RegisterFragmentDistrictCollector(
    private val collector: FlowCollector<RegisterViewModel.Action.OnDistrictSelected>
) : FlowCollector<District> {

    /**
     * Suspends until the downstream collector accepts the action.
     */
    override suspend fun emit(
        value: District
    ) = collector.emit(
        RegisterViewModel.Action.OnDistrictSelected(
            value
        )
    )
}

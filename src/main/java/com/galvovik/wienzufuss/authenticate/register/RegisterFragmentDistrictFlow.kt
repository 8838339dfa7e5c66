/*
 * Derives a District flow from the registration state by collecting the StateFlow through a
 * DistrictCollector; because a StateFlow never completes, collect suspends until cancelled.
 */
package com.galvovik.wienzufuss.authenticate.register

import com.galvovik.wienzufuss.core.model.shared.District
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class RegisterFragmentDistrictFlow(
    val source: StateFlow<RegisterViewModel.State>
) : Flow<District> {
    override suspend fun collect(collector: FlowCollector<District>) {
        source.collect(
            DistrictCollector(collector)
        )
    }
}

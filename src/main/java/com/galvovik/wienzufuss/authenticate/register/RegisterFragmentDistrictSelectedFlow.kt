/*
 * Maps a flow of chosen District values to OnDistrictSelected actions; each collect collects the
 * source once, wrapping the downstream collector in a RegisterFragmentDistrictCollector.
 */
package com.galvovik.wienzufuss.authenticate.register

import com.galvovik.wienzufuss.core.model.shared.District
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegisterFragmentDistrictSelectedFlow(
    private val source: Flow<District>
) : Flow<RegisterViewModel.Action.OnDistrictSelected> {

    override suspend fun collect(
        collector: FlowCollector<RegisterViewModel.Action.OnDistrictSelected>
    ) = source.collect(RegisterFragmentDistrictCollector(collector))

}

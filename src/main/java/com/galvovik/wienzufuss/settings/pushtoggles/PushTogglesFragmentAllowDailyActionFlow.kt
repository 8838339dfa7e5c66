/*
 * Presents a Boolean flow as a cold flow of AllowDaily actions; every collect call collects the
 * upstream again through a new AllowDailyActionCollector.
 */
package com.galvovik.wienzufuss.settings.pushtoggles

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PushTogglesFragmentAllowDailyActionFlow(
    private val upstream: Flow<Boolean>
) : Flow<PushTogglesViewModel.Action.AllowDaily> {

    override suspend fun collect(collector: FlowCollector<PushTogglesViewModel.Action.AllowDaily>) {
        upstream.collect(AllowDailyActionCollector(collector))
    }
}

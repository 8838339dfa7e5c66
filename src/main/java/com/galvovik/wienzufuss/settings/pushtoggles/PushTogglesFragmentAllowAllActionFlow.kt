/*
 * Presents a Boolean flow as a cold flow of AllowAll actions, collecting the upstream anew through
 * a fresh AllowAllActionCollector on every collect.
 */
package com.galvovik.wienzufuss.settings.pushtoggles

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PushTogglesFragmentAllowAllActionFlow(
    private val upstream: Flow<Boolean>
) : Flow<PushTogglesViewModel.Action.AllowAll> {

    override suspend fun collect(collector: FlowCollector<PushTogglesViewModel.Action.AllowAll>) {
        upstream.collect(AllowAllActionCollector(collector))
    }
}

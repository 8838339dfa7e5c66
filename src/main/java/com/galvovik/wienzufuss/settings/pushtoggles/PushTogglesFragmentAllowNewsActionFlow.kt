/*
 * Presents a Boolean flow as a cold flow of AllowNews actions, collecting the upstream anew
 * through a fresh AllowNewsActionCollector on every collect.
 */
package com.galvovik.wienzufuss.settings.pushtoggles

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PushTogglesFragmentAllowNewsActionFlow(
    private val upstream: Flow<Boolean>
) : Flow<PushTogglesViewModel.Action.AllowNews> {

    override suspend fun collect(collector: FlowCollector<PushTogglesViewModel.Action.AllowNews>) {
        upstream.collect(AllowNewsActionCollector(collector))
    }
}

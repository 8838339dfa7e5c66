/*
 * Presents a Boolean flow as a cold flow of AllowRanking actions; every collect call collects the
 * upstream again through a new AllowRankingActionCollector.
 */
package com.galvovik.wienzufuss.settings.pushtoggles

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PushTogglesFragmentAllowRankingActionFlow(
    private val upstream: Flow<Boolean>
) : Flow<PushTogglesViewModel.Action.AllowRanking> {

    override suspend fun collect(collector: FlowCollector<PushTogglesViewModel.Action.AllowRanking>) {
        upstream.collect(AllowRankingActionCollector(collector))
    }
}

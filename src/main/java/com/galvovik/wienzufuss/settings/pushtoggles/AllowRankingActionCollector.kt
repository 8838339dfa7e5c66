/*
 * Wraps each Boolean it receives in an AllowRanking action and emits it to the downstream
 * collector, in arrival order.
 */
package com.galvovik.wienzufuss.settings.pushtoggles

import kotlinx.coroutines.flow.FlowCollector

internal class AllowRankingActionCollector(
    private val downstream: FlowCollector<PushTogglesViewModel.Action.AllowRanking>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        downstream.emit(PushTogglesViewModel.Action.AllowRanking(value))
    }
}

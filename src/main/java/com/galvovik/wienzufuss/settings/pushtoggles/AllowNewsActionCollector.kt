/*
 * Wraps each Boolean it receives in an AllowNews action and emits it to the downstream collector,
 * in arrival order.
 */
package com.galvovik.wienzufuss.settings.pushtoggles

import kotlinx.coroutines.flow.FlowCollector

internal class AllowNewsActionCollector(
    private val downstream: FlowCollector<PushTogglesViewModel.Action.AllowNews>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        downstream.emit(PushTogglesViewModel.Action.AllowNews(value))
    }
}

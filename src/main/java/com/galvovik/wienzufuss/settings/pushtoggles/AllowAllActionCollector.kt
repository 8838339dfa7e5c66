/*
 * Wraps each Boolean it receives in an AllowAll action and emits it to the downstream collector,
 * in arrival order.
 */
package com.galvovik.wienzufuss.settings.pushtoggles

import kotlinx.coroutines.flow.FlowCollector

internal class AllowAllActionCollector(
    private val downstream: FlowCollector<PushTogglesViewModel.Action.AllowAll>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        downstream.emit(PushTogglesViewModel.Action.AllowAll(value))
    }
}

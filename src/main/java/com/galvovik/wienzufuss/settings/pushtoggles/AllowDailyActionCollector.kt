/*
 * Wraps each Boolean it receives in an AllowDaily action and emits it to the downstream collector,
 * in arrival order.
 */
package com.galvovik.wienzufuss.settings.pushtoggles

import kotlinx.coroutines.flow.FlowCollector

internal class AllowDailyActionCollector(
    private val downstream: FlowCollector<PushTogglesViewModel.Action.AllowDaily>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        downstream.emit(PushTogglesViewModel.Action.AllowDaily(value))
    }
}

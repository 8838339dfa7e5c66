/*
 * Turns each incoming Boolean into an AllowChallenges action and emits it downstream, suspending
 * until the downstream collector accepts it.
 */
package com.galvovik.wienzufuss.settings.pushtoggles

import kotlinx.coroutines.flow.FlowCollector

internal class AllowChallengesActionCollector(
    private val downstream: FlowCollector<PushTogglesViewModel.Action.AllowChallenges>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        downstream.emit(PushTogglesViewModel.Action.AllowChallenges(value))
    }
}

/*
 * Passes each received State's rankingAllowed flag on to the wrapped Boolean collector, suspending
 * until that collector accepts it.
 */
package com.galvovik.wienzufuss.settings.pushtoggles

import kotlinx.coroutines.flow.FlowCollector

internal class RankingAllowedCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<PushTogglesViewModel.State> {
    override suspend fun emit(value: PushTogglesViewModel.State) {
        collector.emit(value.rankingAllowed)
    }
}

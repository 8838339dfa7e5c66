package com.galvovik.wienzufuss.settings.pushtoggles

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each upstream value to an [PushTogglesViewModel.Action.AllowChallenges] before passing it on. */
class PushTogglesFragmentAllowChallengesActionFlow(
    private val upstream: Flow<Boolean>
) : Flow<PushTogglesViewModel.Action.AllowChallenges> {
    override suspend fun collect(
        collector: FlowCollector<PushTogglesViewModel.Action.AllowChallenges>
    ) {
        // Each collect subscribes to upstream anew, so two collectors each receive their own
        // AllowChallenges actions.
        upstream.collect(AllowChallengesActionCollector(collector))
    }
}

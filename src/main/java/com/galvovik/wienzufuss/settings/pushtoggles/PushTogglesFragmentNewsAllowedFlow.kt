/*
 * Presents the newsAllowed flag of the State flow as a Flow of Boolean by wrapping the downstream
 * collector in NewsAllowedCollector.
 */
package com.galvovik.wienzufuss.settings.pushtoggles

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class PushTogglesFragmentNewsAllowedFlow(private val source: StateFlow<PushTogglesViewModel.State>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // The StateFlow never completes, and a State change in another field can repeat the same
        // flag value.
        source.collect(NewsAllowedCollector(collector))
    }
}

/*
 * Turns a flow of view-model states into a Boolean flow by collecting the source through
 * AuthorizeFitFragmentIsLoadingCollector, which wraps the downstream collector.
 */
package com.galvovik.wienzufuss.authorizefit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthorizeFitFragmentIsLoadingFlow(
    private val source: Flow<AuthorizeFitViewModel.State>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(AuthorizeFitFragmentIsLoadingCollector(collector))
    }
}

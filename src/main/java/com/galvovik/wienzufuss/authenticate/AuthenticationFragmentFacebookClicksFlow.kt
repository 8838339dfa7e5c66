/*
 * Passes each upstream click on to the collector only if the fragment's agreements are checked at
 * that moment; any other click is dropped, not queued.
 */
package com.galvovik.wienzufuss.authenticate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthenticationFragmentFacebookClicksFlow(
    private val fragment: AuthenticationFragment,
    private val upstream: Flow<Unit>
) : Flow<Unit> {
    override suspend fun collect(
        collector: FlowCollector<Unit>
    ) = upstream.collect(
        ValidInputFilterTwoCollector(collector, fragment)
    )
}

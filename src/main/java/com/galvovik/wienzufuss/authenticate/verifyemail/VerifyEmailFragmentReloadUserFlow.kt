/*
 * Adapts a flow of Unit signals into a flow of ReloadUser actions; each collection collects
 * upstream once through a ReloadUserCollector wrapping the collector.
 */
package com.galvovik.wienzufuss.authenticate.verifyemail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VerifyEmailFragmentReloadUserFlow(
    private val upstream: Flow<Unit>,
) : Flow<VerifyEmailViewModel.Action.ReloadUser> {

    override suspend fun collect(
        collector: FlowCollector<VerifyEmailViewModel.Action.ReloadUser>,
    ) = upstream.collect(
        ReloadUserCollector(
            downstream = collector,
        )
    )
}

/*
 * Adapts a flow of Unit signals into a flow of SendEmail actions; each collection collects
 * upstream once through a SendEmailCollector wrapping the collector.
 */
package com.galvovik.wienzufuss.authenticate.verifyemail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VerifyEmailFragmentSendEmailFlow(
    private val upstream: Flow<Unit>,
) : Flow<VerifyEmailViewModel.Action.SendEmail> {

    override suspend fun collect(
        collector: FlowCollector<VerifyEmailViewModel.Action.SendEmail>,
    ) = upstream.collect(
        SendEmailCollector(
            downstream = collector,
        )
    )
}

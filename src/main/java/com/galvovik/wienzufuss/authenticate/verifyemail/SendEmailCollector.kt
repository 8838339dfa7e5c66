/*
 * Turns each Unit signal it receives into the single SendEmail action and passes it to the
 * downstream collector.
 */
package com.galvovik.wienzufuss.authenticate.verifyemail

import kotlinx.coroutines.flow.FlowCollector

internal class SendEmailCollector(
    private val downstream: FlowCollector<VerifyEmailViewModel.Action.SendEmail>,
) : FlowCollector<Unit> {

    override suspend fun emit(
        value: Unit,
    ) = downstream.emit(
        VerifyEmailViewModel.Action.SendEmail
    )
}

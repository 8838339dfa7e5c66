/*
 * Turns each Unit signal it receives into the single ReloadUser action and passes it to the
 * downstream collector.
 */
package com.galvovik.wienzufuss.authenticate.verifyemail

import kotlinx.coroutines.flow.FlowCollector

internal class ReloadUserCollector(
    private val downstream: FlowCollector<VerifyEmailViewModel.Action.ReloadUser>,
) : FlowCollector<Unit> {

    override suspend fun emit(
        value: Unit,
    ) = downstream.emit(
        VerifyEmailViewModel.Action.ReloadUser
    )
}

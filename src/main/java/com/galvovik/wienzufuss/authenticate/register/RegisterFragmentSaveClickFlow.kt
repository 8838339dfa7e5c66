/*
 * Turns a flow of UserDataPostRequest into OnSaveClick actions: each collect collects upstream
 * through a RegisterFragmentSaveClickCollector, so every request becomes one action.
 */
package com.galvovik.wienzufuss.authenticate.register

import com.galvovik.wienzufuss.core.model.user.UserDataPostRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegisterFragmentSaveClickFlow(
    private val upstream: Flow<UserDataPostRequest>
) : Flow<RegisterViewModel.Action.OnSaveClick> {
    override suspend fun collect(collector: FlowCollector<RegisterViewModel.Action.OnSaveClick>) =
        upstream.collect(RegisterFragmentSaveClickCollector(collector))
}

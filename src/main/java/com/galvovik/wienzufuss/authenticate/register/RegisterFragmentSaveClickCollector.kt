/*
 * Wraps each emitted UserDataPostRequest in an OnSaveClick action and emits it to the downstream
 * collector, one action per request, in order.
 */
package com.galvovik.wienzufuss.authenticate.register

import com.galvovik.wienzufuss.core.model.user.UserDataPostRequest
import kotlinx.coroutines.flow.FlowCollector

class RegisterFragmentSaveClickCollector(
    private val collector: FlowCollector<RegisterViewModel.Action.OnSaveClick>
) : FlowCollector<UserDataPostRequest> {
    override suspend fun emit(value: UserDataPostRequest) =
        collector.emit(RegisterViewModel.Action.OnSaveClick(value))
}

/*
 * Passes each received action unchanged to RegisterViewModel.dispatch, which is the same behavior
 * as RegisterFragmentActionDispatcher.
 */
package com.galvovik.wienzufuss.authenticate.register

internal class RegisterFragmentBirthdayDispatcher(
    private val model: RegisterViewModel
): suspend (RegisterViewModel.Action) -> Unit {
    override suspend fun invoke(action: RegisterViewModel.Action) {
        model.dispatch(action)
    }
}

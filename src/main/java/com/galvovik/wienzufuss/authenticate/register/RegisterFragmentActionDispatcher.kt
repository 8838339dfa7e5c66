/*
 * Forwards every received RegisterViewModel action unchanged to model.dispatch, so UI flows can
 * feed the view model directly.
 */
package com.galvovik.wienzufuss.authenticate.register

internal class RegisterFragmentActionDispatcher(
    private val model: RegisterViewModel,
) : suspend (RegisterViewModel.Action) -> Unit {
    override suspend fun invoke(action: RegisterViewModel.Action) {
        model.dispatch(action)
    }
}

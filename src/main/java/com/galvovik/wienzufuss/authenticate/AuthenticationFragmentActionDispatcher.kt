/*
 * Forwards each AuthenticationViewModel.Action it receives to the view model's dispatch, wrapped
 * as a suspend function.
 */
package com.galvovik.wienzufuss.authenticate

internal class AuthenticationFragmentActionDispatcher(
    private val model: AuthenticationViewModel
) : suspend (AuthenticationViewModel.Action) -> Unit {
    override suspend fun invoke(action: AuthenticationViewModel.Action) {
        model.dispatch(action)
    }

}

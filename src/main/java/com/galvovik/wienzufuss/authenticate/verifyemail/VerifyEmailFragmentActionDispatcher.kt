/*
 * Wraps the view model as a suspend function that hands every action it is called with to
 * dispatch.
 */
package com.galvovik.wienzufuss.authenticate.verifyemail

internal class VerifyEmailFragmentActionDispatcher(
    private val model: VerifyEmailViewModel,
) : suspend (VerifyEmailViewModel.Action) -> Unit {
    override suspend fun invoke(action: VerifyEmailViewModel.Action) = model
        .dispatch(action)
}

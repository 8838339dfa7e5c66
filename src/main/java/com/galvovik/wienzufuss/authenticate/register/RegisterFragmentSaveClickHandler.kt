/*
 * Sends each OnSaveClick action straight to the fragment's view model through dispatch.
 */
package com.galvovik.wienzufuss.authenticate.register

internal class RegisterFragmentSaveClickHandler(
    private val fragment: RegisterFragment
) : suspend (RegisterViewModel.Action.OnSaveClick) -> Unit {
    override suspend fun invoke(p1: RegisterViewModel.Action.OnSaveClick) {
        fragment.viewModel.dispatch(p1)
    }
}

/*
 * Resolves the fragment's AuthenticationViewModel through Koin's getViewModel, using the owner
 * from AuthenticationFragmentViewModelOwner and the given parameters. As a Function0, it resolves
 * nothing until it is invoked.
 */
package com.galvovik.wienzufuss.authenticate

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition

/**
 * Resolves the [AuthenticationViewModel] of the fragment, without qualifier and state.
 */
class AuthenticationFragmentViewModelLookup(
    private val thisViewModel: Fragment,
    private val owner: AuthenticationFragmentViewModelOwner,
    private val parameters: ParametersDefinition
) : Function0<AuthenticationViewModel> {
    /**
     * Passing null as the qualifier selects the unqualified view model definition.
     */
    override fun invoke(): AuthenticationViewModel = thisViewModel.getViewModel(
        null,
        owner,
        parameters
    )
}

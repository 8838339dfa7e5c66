package com.galvovik.wienzufuss.authenticate

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition

/**
 * Resolves the [AuthenticationViewModel] of the fragment, without qualifier and state.
 */
class AuthenticationFragmentSpecialInlinedViewModelDefaultClosure2(
    private val thisViewModel: Fragment,
    private val owner: AuthenticationFragmentSpecialInlinedViewModelDefaultClosure,
    private val parameters: ParametersDefinition
) : Function0<AuthenticationViewModel> {
    override fun invoke(): AuthenticationViewModel = thisViewModel.getViewModel(
        null,
        owner,
        parameters
    )
}

package com.galvovik.wienzufuss.authenticate

import androidx.fragment.app.Fragment
import androidx.navigation.y_2

/**
 * Resolves the [AuthenticationViewModel] of the fragment, without qualifier and state.
 */
class AuthenticationFragmentSpecialInlinedViewModelDefaultClosure2(
    private val thisViewModel: Fragment,
    private val owner: AuthenticationFragmentSpecialInlinedViewModelDefaultClosure,
    private val parameters: Function0<*>
) : Function0<Any> {
    override fun invoke(): Any = y_2.L(
        thisViewModel,
        null,
        null,
        owner,
        AuthenticationViewModel::class,
        parameters
    )
}

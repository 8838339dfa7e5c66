package com.galvovik.wienzufuss.authenticate

import androidx.fragment.app.Fragment
import ed.a_2

/**
 * Supplies the view model owner (store and state registry) of the fragment.
 */
class AuthenticationFragmentSpecialInlinedViewModelDefaultClosure(
    private val thisViewModel: Fragment
) : Function0<a_2> {
    override fun invoke(): a_2 = a_2(
        thisViewModel.getViewModelStore(),
        thisViewModel
    )
}

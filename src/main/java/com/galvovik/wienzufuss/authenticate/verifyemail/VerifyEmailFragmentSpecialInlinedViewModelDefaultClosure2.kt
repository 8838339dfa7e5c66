package com.galvovik.wienzufuss.authenticate.verifyemail

import androidx.fragment.app.Fragment
import androidx.navigation.y_2

internal class VerifyEmailFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val owner: VerifyEmailFragmentSpecialInlinedViewModelDefaultClosure,
) : () -> VerifyEmailViewModel {

    // No qualifier, state or parameters are given.
    override fun invoke(): VerifyEmailViewModel = y_2.L(
        fragment,
        null,
        null,
        owner,
        VerifyEmailViewModel::class,
        null,
    )
}

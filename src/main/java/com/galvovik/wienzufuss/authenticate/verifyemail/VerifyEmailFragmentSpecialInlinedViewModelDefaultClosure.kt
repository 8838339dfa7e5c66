package com.galvovik.wienzufuss.authenticate.verifyemail

import androidx.fragment.app.Fragment

internal class VerifyEmailFragmentSpecialInlinedViewModelDefaultClosure(
    private val fragment: Fragment,
) : () -> ed.a_2 {

    override fun invoke(): ed.a_2 = with(fragment) {
        ed.a_2(viewModelStore, this)
    }
}

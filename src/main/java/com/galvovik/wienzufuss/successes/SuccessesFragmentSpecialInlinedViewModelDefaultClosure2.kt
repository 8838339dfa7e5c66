package com.galvovik.wienzufuss.successes

import androidx.fragment.app.Fragment
import androidx.navigation.y_2

// Resolves the SuccessesViewModel for the given fragment when invoked.
class SuccessesFragmentSpecialInlinedViewModelDefaultClosure2(thisViewModel: Fragment, owner: () -> Any, ) : () -> Any {
    private val thisViewModel: Fragment = thisViewModel
    private val qualifier = null
    private val state = null
    private val owner: () -> Any = owner
    private val parameters = null
    override fun invoke(): Any {
        return y_2.L(
            thisViewModel,
            qualifier,
            state,
            owner, SuccessesViewModel::class,
            parameters
        )
    }
}

package com.galvovik.wienzufuss.authenticate.register

import androidx.fragment.app.Fragment
import androidx.navigation.y_2
import kotlin.jvm.internal.Lambda

class RegisterFragmentSpecialInlinedViewModelDefaultClosure2(
    private val thisViewModel: Fragment,
    private val owner: RegisterFragmentSpecialInlinedViewModelDefaultClosure,
    private val parameters: () -> Any?
) : Lambda<RegisterViewModel>(0), () -> RegisterViewModel {
    private val qualifier: nd.a_2? = null
    private val state: (() -> Any?)? = null

    override fun invoke(): RegisterViewModel {
        return y_2.L(
            thisViewModel,
            qualifier, state,
            owner,
            RegisterViewModel::class, parameters
        ) as RegisterViewModel
    }
}

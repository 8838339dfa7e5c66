package com.galvovik.wienzufuss.authenticate.register

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class RegisterFragmentSpecialInlinedViewModelDefaultClosure(
    private val thisViewModel: Fragment
) : Lambda<ed.a_2>(0), () -> ed.a_2 {
    override fun invoke(): ed.a_2 {
        val storeOwner = thisViewModel
        return ed.a_2(storeOwner.w(), storeOwner)
    }
}

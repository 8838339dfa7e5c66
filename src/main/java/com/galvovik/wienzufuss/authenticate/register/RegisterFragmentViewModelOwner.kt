package com.galvovik.wienzufuss.authenticate.register

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner

class RegisterFragmentViewModelOwner(
    private val thisViewModel: Fragment
) : Lambda<ViewModelOwner>(0), () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        val storeOwner = thisViewModel
        return ViewModelOwner(storeOwner, storeOwner)
    }
}

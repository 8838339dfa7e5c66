/*
 * Creates a Koin ViewModelOwner that uses the same fragment as both the ViewModelStore owner and
 * the saved-state registry owner, which scopes the view model to that fragment.
 */
package com.galvovik.wienzufuss.authenticate.register

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class RegisterFragmentViewModelOwner(
    private val thisViewModel: Fragment
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        val storeOwner = thisViewModel
        return ViewModelOwner(storeOwner, storeOwner)
    }
}

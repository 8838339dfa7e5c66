package com.galvovik.wienzufuss.authenticate.resetpassword

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/** Supplies the fragment itself as view model store and saved state owner. */
class ResetPasswordFragmentViewModelOwner(
    private val fragment: Fragment,
) : () -> ViewModelOwner {

    /**
     * The fragment is used as both arguments, so the view model is scoped to this fragment.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner(fragment, fragment)
}

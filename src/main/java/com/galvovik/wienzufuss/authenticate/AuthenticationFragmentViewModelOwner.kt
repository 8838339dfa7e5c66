package com.galvovik.wienzufuss.authenticate

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Supplies the view model owner (store and state registry) of the fragment.
 */
class AuthenticationFragmentViewModelOwner(
    private val thisViewModel: Fragment
) : Function0<ViewModelOwner> {
    /**
     * The fragment serves as both store and state registry, so the view model is scoped to this
     * fragment.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner(
        thisViewModel,
        thisViewModel
    )
}

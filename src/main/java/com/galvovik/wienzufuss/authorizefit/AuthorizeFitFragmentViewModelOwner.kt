/*
 * Builds a Koin ViewModelOwner from the given fragment, passing that same fragment as both
 * constructor arguments.
 */
package com.galvovik.wienzufuss.authorizefit

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class AuthorizeFitFragmentViewModelOwner(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner =
        ViewModelOwner(fragment, fragment)
}

/*
 * Gives Koin a ViewModelOwner that uses the fragment as both store owner and saved-state owner,
 * scoping the view model to this fragment.
 */
package com.galvovik.wienzufuss.authenticate.verifyemail

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class VerifyEmailFragmentViewModelOwner(
    private val fragment: Fragment,
) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner = with(fragment) {
        ViewModelOwner(this, this)
    }
}

/*
 * Resolves VerifyEmailViewModel through Koin for the fragment, with the store decided by the owner
 * function, so repeated lookups for the same owner share one instance.
 */
package com.galvovik.wienzufuss.authenticate.verifyemail

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class VerifyEmailFragmentViewModelLookup(
    private val fragment: Fragment,
    private val owner: VerifyEmailFragmentViewModelOwner,
) : () -> VerifyEmailViewModel {

    // No qualifier, state or parameters are given.
    override fun invoke(): VerifyEmailViewModel = fragment.getViewModel(
        null,
        owner,
        null,
    )
}

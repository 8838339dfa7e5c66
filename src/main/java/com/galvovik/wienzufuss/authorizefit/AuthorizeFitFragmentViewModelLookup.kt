/*
 * Resolves the AuthorizeFitViewModel through Koin's getViewModel, with no qualifier or parameters,
 * scoped to the owner that AuthorizeFitFragmentViewModelOwner supplies.
 */
package com.galvovik.wienzufuss.authorizefit

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AuthorizeFitFragmentViewModelLookup(
    private val fragment: Fragment,
    private val owner: AuthorizeFitFragmentViewModelOwner,
) : () -> AuthorizeFitViewModel {
    override fun invoke(): AuthorizeFitViewModel =
        fragment.getViewModel(null, owner, null)
}

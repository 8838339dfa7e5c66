/*
 * Resolves the reset-password view model through Koin, scoped to the store and saved-state owner
 * that the owner function supplies.
 */
package com.galvovik.wienzufuss.authenticate.resetpassword

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ResetPasswordFragmentViewModelLookup(
    private val fragment: Fragment,
    private val owner: ResetPasswordFragmentViewModelOwner,
) : () -> ResetPasswordViewModel {

    /**
     * These are left null, so Koin picks the unqualified definition and passes no parameters.
     */
    private val qualifier: Qualifier? = null
    private val state: (() -> Bundle)? = null
    private val parameters: ParametersDefinition? = null

    override fun invoke(): ResetPasswordViewModel =
        fragment.getViewModel(qualifier, owner, parameters)
}

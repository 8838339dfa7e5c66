/*
 * Resolves RegisterViewModel with Koin's getViewModel on the given fragment, passing a null
 * qualifier, the owner factory and the construction parameters; the owner decides which
 * ViewModelStore holds the instance.
 */
package com.galvovik.wienzufuss.authenticate.register

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RegisterFragmentViewModelLookup(
    private val thisViewModel: Fragment,
    private val owner: RegisterFragmentViewModelOwner,
    private val parameters: ParametersDefinition
) : () -> RegisterViewModel {
    /**
     * Always null, so the unnamed definition is used.
     */
    private val qualifier: Qualifier? = null
    private val state: (() -> Any?)? = null

    override fun invoke(): RegisterViewModel {
        return thisViewModel.getViewModel(
            qualifier,
            owner,
            parameters
        )
    }
}

/*
 * Resolves the feedback view model through Koin for a fragment, scoped by the supplied owner, with
 * no qualifier or parameters.
 */
package com.galvovik.wienzufuss.feedback

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FeedbackFragmentViewModelLookup(
    private val fragment: Fragment,
    private val owner: FeedbackFragmentViewModelOwner
) : () -> FeedbackViewModel {
    private val qualifier: Qualifier? = null
    private val state: (() -> Any)? = null
    private val parameters: ParametersDefinition? = null

    /**
     * Resolution runs on each invoke, and the owner decides which store holds the instance.
     */
    override fun invoke(): FeedbackViewModel = fragment.getViewModel(
        qualifier,
        owner,
        parameters
    )
}

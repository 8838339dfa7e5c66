/*
 * Resolves the ranking view model via Koin, scoped by the owner function given, without qualifier
 * or parameters.
 */
package com.galvovik.wienzufuss.ranking

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RankingFragmentViewModelLookup(
    private val fragment: Fragment,
    private val owner: RankingFragmentViewModelOwner
) : () -> RankingViewModel {
    private val qualifier: Qualifier? = null
    private val state: (() -> Any)? = null
    private val parameters: ParametersDefinition? = null

    /**
     * Repeated calls go through the owner's ViewModel store and so reuse the stored instance.
     */
    override fun invoke(): RankingViewModel = fragment.getViewModel(qualifier, owner, parameters)
}

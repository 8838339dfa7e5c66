/*
 * Resolves RankingDetailViewModel through Koin on each invoke. It is scoped to the ViewModelOwner
 * from the owner function and has no qualifier but the given constructor parameters.
 */
package com.galvovik.wienzufuss.ranking.detail

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition

internal class RankingDetailFragmentViewModelLookup(
    private val fragment: Fragment,
    private val owner: RankingDetailFragmentViewModelOwner,
    private val parameters: ParametersDefinition
) : () -> RankingDetailViewModel {
    override fun invoke(): RankingDetailViewModel =
        fragment.getViewModel(null, owner, parameters)
}

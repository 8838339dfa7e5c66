package com.galvovik.wienzufuss.ranking.detail

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition

internal class RankingDetailFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val owner: RankingDetailFragmentSpecialInlinedViewModelDefaultClosure,
    private val parameters: ParametersDefinition
) : () -> RankingDetailViewModel {
    override fun invoke(): RankingDetailViewModel =
        fragment.getViewModel(null, owner, parameters)
}

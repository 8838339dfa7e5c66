package com.galvovik.wienzufuss.ranking.detail

import androidx.fragment.app.Fragment
import androidx.navigation.y_2
import parameter.ParameterList

internal class RankingDetailFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val owner: RankingDetailFragmentSpecialInlinedViewModelDefaultClosure,
    private val parameters: () -> ParameterList
) : () -> RankingDetailViewModel {
    override fun invoke(): RankingDetailViewModel =
        y_2.L(fragment, null, null, owner, RankingDetailViewModel::class, parameters)
}

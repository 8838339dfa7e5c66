package com.galvovik.wienzufuss.ranking

import androidx.fragment.app.Fragment
import androidx.navigation.y_2

class RankingFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val owner: RankingFragmentSpecialInlinedViewModelDefaultClosure
) : () -> Any {
    private val qualifier: nd.a_2? = null
    private val state: (() -> Any)? = null
    private val parameters: (() -> Any)? = null

    override fun invoke(): Any = y_2.L(fragment, qualifier, state, owner, RankingViewModel::class, parameters)
}

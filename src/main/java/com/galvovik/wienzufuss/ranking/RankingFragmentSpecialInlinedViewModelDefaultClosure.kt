package com.galvovik.wienzufuss.ranking

import androidx.fragment.app.Fragment

class RankingFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : () -> ed.a_2 {
    // The fragment serves both as store owner and as state registry
    override fun invoke(): ed.a_2 = ed.a_2(fragment.w(), fragment)
}

package com.galvovik.wienzufuss.ranking.detail

import androidx.fragment.app.Fragment
import viewmodel.ViewModelStoreHolder

internal class RankingDetailFragmentSpecialInlinedViewModelDefaultClosure(
    private val fragment: Fragment
) : () -> ViewModelStoreHolder {
    override fun invoke(): ViewModelStoreHolder =
        ViewModelStoreHolder(
            fragment.w(),
            fragment
        )
}

/*
 * Builds a ViewModelOwner that uses the fragment as both the ViewModel store owner and the
 * saved-state registry owner.
 */
package com.galvovik.wienzufuss.ranking.detail

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class RankingDetailFragmentViewModelOwner(
    private val fragment: Fragment
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner =
        ViewModelOwner(
            fragment,
            fragment
        )
}

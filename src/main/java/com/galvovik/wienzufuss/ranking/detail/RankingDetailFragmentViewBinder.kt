/*
 * Adapts FragmentRankingDetailBinding.bind to a function type; the fragment's viewBinding delegate
 * uses its single shared instance.
 */
package com.galvovik.wienzufuss.ranking.detail

import android.view.View
import com.galvovik.wienzufuss.databinding.FragmentRankingDetailBinding

internal class RankingDetailFragmentViewBinder : (View) -> FragmentRankingDetailBinding {
    override fun invoke(p1: View) = FragmentRankingDetailBinding.bind(p1)

    companion object {
        val instance = RankingDetailFragmentViewBinder();
    }
}

/*
 * Fills the personal steps and placement texts of the ranking detail screen from an area argument
 * paired with a ranking.
 */
package com.galvovik.wienzufuss.ranking.detail

import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.core.model.ranking.Ranking
import com.galvovik.wienzufuss.utils.formatInteger

internal class RankingTextUpdater(
    private val fragment: RankingDetailFragment,
) : suspend (Pair<AreaArg?, Ranking?>) -> Unit {
    override suspend fun invoke(areaAndRanking: Pair<AreaArg?, Ranking?>) {
        val (areaArg, ranking) = areaAndRanking;

        // A null ranking leaves all three texts as they were; nothing is cleared.
        if (ranking != null) {
            fragment.binding.tvPersonalStepsValue.text = ranking.steps.formatInteger();
            fragment.binding.tvPersonalStepsTitle.text =
                fragment.getString(R.string.common_stepsLabel);

            // Unranked shows the global rank and Ranked the territory rank, both through the same
            // string resource; a null area blanks the place text.
            fragment.binding.tvPersonalPlace.text =
                if (areaArg == AreaArg.Unranked) {
                    fragment.getString(R.string.rankingDetail_globalRank, ranking.global.rank)
                } else if (areaArg == AreaArg.Ranked) {
                    fragment.getString(R.string.rankingDetail_globalRank, ranking.territory.rank)
                } else {
                    ""
                }
        }
    }
}

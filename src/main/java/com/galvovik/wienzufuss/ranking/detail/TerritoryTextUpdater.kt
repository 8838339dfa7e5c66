/*
 * Sets the district-or-Vienna label from a user paired with an area argument: the territory name
 * when ranked, otherwise the Vienna label.
 */
package com.galvovik.wienzufuss.ranking.detail

import com.galvovik.wienzufuss.R

internal class TerritoryTextUpdater(
    private val fragment: RankingDetailFragment,
) : suspend (Pair<UserArg.UserData?, AreaArg?>) -> Unit {
    override suspend fun invoke(userAndAreaArg: Pair<UserArg.UserData?, AreaArg?>) {
        val (user, areaArg) = userAndAreaArg;

        // When ranked but the user or territory is null, the text becomes null instead of the
        // Vienna label.
        fragment.binding.tvDistrictOrViennaTotal.text = if (areaArg == AreaArg.Ranked) {
            // Resolves the displayed text for the user's territory
            user?.territory?.let { districtName(fragment.requireContext(), it) }
        } else {
            fragment.getString(R.string.common_vienna)
        }
    }
}

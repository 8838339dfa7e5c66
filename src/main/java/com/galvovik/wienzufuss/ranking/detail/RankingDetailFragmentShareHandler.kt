/*
 * Shares the user's rank as text followed by a web link to the leaderboard. It reads the view
 * model's current state and stops unless ranking, area and user data are all present. It maps the
 * selected tab to an interval query value and adds a global territory parameter for the unranked
 * area. The area also picks the local or the global rank template.
 */
package com.galvovik.wienzufuss.ranking.detail

import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.utils.Districts
import com.galvovik.wienzufuss.utils.SelectedTab
import com.galvovik.wienzufuss.utils.share

/**
 * Builds the text about the user's rank together with the leaderboard link and hands it over.
 */
internal class RankingDetailFragmentShareHandler(
    private val fragment: RankingDetailFragment,
) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        with(fragment) {
            val state = viewModel.currentState
            // Any missing piece ends the call without sharing and without an error.
            val userRanking = state.userRanking ?: return
            val area = state.area ?: return
            val user = state.userData ?: return

            // The when is an expression, so it must cover every tab and the interval is always
            // set.
            val interval = when (state.selectedTimePeriod.selectedTab) {
                SelectedTab.DAY -> "day"
                SelectedTab.WEEK -> "week"
                SelectedTab.MONTH -> "month"
                SelectedTab.YEAR -> "year"
            }
            var url =
                "https://${resources.getString(R.string.web_host)}${resources.getString(R.string.leaderboard_path)}?interval=$interval"
            // Example: unranked with the week tab ends in ?interval=week&territory=global, while
            // ranked ends in ?interval=week.
            if (area == AreaArg.Unranked) {
                url += "&territory=global"
            }

            // The link is appended after one space to whichever template text is chosen.
            val text = when (area) {
                // The district name is null when no district matches the user's territory
                // postcode, and it goes into the template as it is.
                AreaArg.Ranked -> getString(
                    R.string.ranking_info_local_template,
                    Districts.values().find { it.postCode == user.territory }
                        ?.let { districtName(requireContext(), it.postCode) },
                    userRanking.territory.rank.toString()
                )
                AreaArg.Unranked -> getString(
                    R.string.ranking_info_global_template,
                    userRanking.global.rank.toString()
                )
            } + " " + url

            val context = requireContext()
            val contentContainer = binding.contentContainer
            share(context, text, contentContainer)
        }
    }
}

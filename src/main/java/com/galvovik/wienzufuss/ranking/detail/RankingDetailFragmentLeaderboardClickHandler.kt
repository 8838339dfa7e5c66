/*
 * Turns a leaderboard click, which carries no data, into the view model's navigate-to-leaderboard
 * action; no navigation happens in this class.
 */
package com.galvovik.wienzufuss.ranking.detail

/**
 * Requests the navigation to the leaderboard.
 */
internal class RankingDetailFragmentLeaderboardClickHandler(
    private val fragment: RankingDetailFragment,
) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        fragment.viewModel.dispatch(
            RankingDetailViewModel.Action.NavigateToLeaderboard
        )
    }
}

/*
 * On a leaderboard click, navigates from the challenge detail to the leaderboard and passes the
 * current challenge title, which is null when no challenge is loaded.
 */
package com.galvovik.wienzufuss.ranking.challenges.detail

internal class ChallengesDetailFragmentLeaderboardClickHandler(
    private val fragment: ChallengesDetailFragment
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        val navController = fragment.navController
        val challengeTitle =
            fragment.viewModel.currentState.challenge?.title
        val directions = ChallengeDetailToLeaderboardAction(challengeTitle)
        navController.navigate(directions)
    }
}

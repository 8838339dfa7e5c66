/*
 * Handles a click on the challenges entry by navigating from the ranking screen to the challenges
 * screen.
 */
package com.galvovik.wienzufuss.ranking

import com.galvovik.wienzufuss.R

internal class RankingFragmentChallengesClickHandler(
    private val fragment: RankingFragment,
) : suspend (Unit) -> Unit {
    override suspend operator fun invoke(unit: Unit) {
        fragment.navController.value.navigate(R.id.action_nav_ranking_to_nav_challenges)
    }
}

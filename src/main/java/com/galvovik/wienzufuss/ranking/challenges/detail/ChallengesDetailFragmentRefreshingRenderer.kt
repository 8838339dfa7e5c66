/*
 * Passes a refreshing flag to the challenges swipe-refresh layout, which shows or hides its
 * spinner.
 */
package com.galvovik.wienzufuss.ranking.challenges.detail

internal class ChallengesDetailFragmentRefreshingRenderer(
    private val fragment: ChallengesDetailFragment
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isRefreshing: Boolean) {
        fragment.binding.swipeRefreshChallenges.setRefreshing(isRefreshing)
    }
}

/*
 * Passes each guest daily goal value unchanged to the fragment's reloadAnonymousData.
 */
package com.galvovik.wienzufuss.ranking

internal class RankingFragmentGuestDailyGoalRenderer(
    private val fragment: RankingFragment,
) : suspend (Int) -> Unit {
    override suspend operator fun invoke(value: Int) {
        fragment.reloadAnonymousData(value)
    }
}

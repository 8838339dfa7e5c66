/*
 * Each emitted Unit asks the ranking fragment's view model to load its data again by dispatching
 * LoadRankingData.
 */
package com.galvovik.wienzufuss.ranking

internal class RankingFragmentRefreshHandler(
    private val fragment: RankingFragment,
) : suspend (Unit) -> Unit {
    override suspend operator fun invoke(unit: Unit) {
        fragment.viewModel.dispatch(RankingViewModel.Action.LoadRankingData)
    }
}

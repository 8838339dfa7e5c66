package com.galvovik.wienzufuss.ranking.detail

/**
 * Requests the ranking to be loaded again.
 */
internal class RankingDetailFragmentRefreshHandler(
    private val fragment: RankingDetailFragment,
) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        // Reloads with the period and area currently held in state.
        fragment.viewModel.dispatch(RankingDetailViewModel.Action.LoadRanking)
    }
}

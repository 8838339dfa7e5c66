/*
 * Turns the view model into a suspending action consumer: each invoked action goes straight to its
 * dispatch method, with nothing added.
 */
package com.galvovik.wienzufuss.ranking.detail

/**
 * Forwards actions to [RankingDetailViewModel.dispatch].
 */
internal class RankingDetailFragmentActionDispatcher(
    private val model: RankingDetailViewModel,
) : suspend (RankingDetailViewModel.Action) -> Unit {

    override suspend fun invoke(action: RankingDetailViewModel.Action) {
        model.dispatch(action)
    }
}

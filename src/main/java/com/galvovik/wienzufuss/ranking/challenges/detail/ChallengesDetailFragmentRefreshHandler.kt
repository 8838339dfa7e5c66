/*
 * Turns a refresh request into a Reload action dispatched to the detail screen's view model.
 */
package com.galvovik.wienzufuss.ranking.challenges.detail

internal class ChallengesDetailFragmentRefreshHandler(
    private val fragment: ChallengesDetailFragment
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        fragment.viewModel.dispatch(ChallengesDetailViewModel.Action.Reload)
    }
}

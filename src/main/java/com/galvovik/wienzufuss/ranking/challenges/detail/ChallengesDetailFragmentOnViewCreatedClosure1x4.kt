package com.galvovik.wienzufuss.ranking.challenges.detail

internal class ChallengesDetailFragmentOnViewCreatedClosure1x4(
    private val fragment: ChallengesDetailFragment
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        fragment.viewModel.dispatch(ChallengesDetailViewModel.Action.Reload)
    }
}

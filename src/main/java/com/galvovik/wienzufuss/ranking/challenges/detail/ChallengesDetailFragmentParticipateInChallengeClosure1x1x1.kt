package com.galvovik.wienzufuss.ranking.challenges.detail

import android.content.DialogInterface

internal class ChallengesDetailFragmentParticipateInChallengeClosure1x1x1(
    private val fragment: ChallengesDetailFragment
) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        fragment.viewModel.dispatch(ChallengesDetailViewModel.Action.ParticipateInChallenge(participate = false))
    }
}

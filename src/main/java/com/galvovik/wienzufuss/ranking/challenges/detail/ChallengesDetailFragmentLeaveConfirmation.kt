/*
 * Dialog callback that, when invoked, asks the fragment's view model to stop participating in the
 * challenge.
 */
package com.galvovik.wienzufuss.ranking.challenges.detail

import android.content.DialogInterface

internal class ChallengesDetailFragmentLeaveConfirmation(
    private val fragment: ChallengesDetailFragment
) : (DialogInterface) -> Unit {
    /**
     * The dialog argument is ignored.
     */
    override fun invoke(dialog: DialogInterface) {
        fragment.viewModel.dispatch(ChallengesDetailViewModel.Action.ParticipateInChallenge(participate = false))
    }
}

/*
 * Reacts to one-off events from ChallengesDetailViewModel. An Error event is shown through
 * showError, with a retry action that dispatches Reload; all other events are ignored.
 */
package com.galvovik.wienzufuss.ranking.challenges.detail

import com.galvovik.wienzufuss.base.ui.showError

internal class ChallengesDetailFragmentEffectHandler(
    private val fragment: ChallengesDetailFragment
) : suspend (ChallengesDetailViewModel.Event) -> Unit {
    override suspend fun invoke(event: ChallengesDetailViewModel.Event) {
        when (event) {
            is ChallengesDetailViewModel.Event.Error -> {
                fragment.showError(event.throwable) {
                    fragment.viewModel.dispatch(ChallengesDetailViewModel.Action.Reload)
                }
            }

            else -> {}
        }
    }
}

/*
 * Holds the state for one challenge's detail screen: its ID, the loaded challenge and a loading
 * flag. Each Action goes through the mutator into a flow of Mutations, the reducer folds each
 * Mutation into a new State with copy, and failures leave as Error events instead of state. The
 * mutationsTransformer merges one reload() into the action-driven mutations, so the challenge
 * loads without anyone sending Reload. Joining or leaving a challenge also refreshes it and
 * updates the notification subscription.
 */
package com.galvovik.wienzufuss.ranking.challenges.detail

import androidx.lifecycle.viewModelScope
import at.cyrotia.control.EffectEmitter
import at.cyrotia.control.createEffectController
import com.galvovik.wienzufuss.base.ui.EffectViewModel
import com.galvovik.wienzufuss.core.model.challenges.Challenge
import com.galvovik.wienzufuss.core.model.challenges.ChallengeParticipationIntent
import com.galvovik.wienzufuss.core.repo.ChallengeRepository
import com.galvovik.wienzufuss.core.repo.NotificationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

class ChallengesDetailViewModel(
    private val challengesRepo: ChallengeRepository,
    private val notificationsRepo: NotificationRepository,
    private val challengeID: Int,
) : EffectViewModel<ChallengesDetailViewModel.Action, ChallengesDetailViewModel.State, ChallengesDetailViewModel.Event>() {

    /**
     * Starts with no challenge and isLoading false. The ID stays fixed because no Mutation changes
     * it.
     */
    override val store = viewModelScope.createEffectController<Action, Mutation, State, Event>(
        initialState = State(challengeID, null, false),
        mutator = { action ->
            when (action) {
                is Action.ParticipateInChallenge -> flow {
                    // Loading is raised before the participate call and lowered at the end,
                    // whether that call succeeded or failed.
                    emit(Mutation.SetIsLoading(true))
                    // participate
                    challengesRepo.participate(
                        currentState.challengeID,
                        ChallengeParticipationIntent(
                            participate = action.participate,
                        )
                    )
                        .onFailure {
                            // When joining or leaving fails, the challenge is not refetched and
                            // the notification subscription is not touched.
                            emitEffect(Event.Error(it))
                        }
                        .onSuccess {
                            // load actual challenge
                            challengesRepo.getChallenge(currentState.challengeID)
                                .onSuccess {
                                    // The fresh ranking is saved before the state shows the
                                    // refetched challenge.
                                    challengesRepo.saveRanking(it.ranking)
                                    emit(Mutation.SetChallengeData(it))
                                }
                                .onFailure {
                                    emitEffect(Event.Error(it))
                                }

                            // dismiss challenge notification
                            if (action.participate) {
                                // This step sits outside the getChallenge result chain, so it runs
                                // even when the refetch failed at the error above.
                                notificationsRepo.subscribeChallenge(currentState.challengeID)
                            } else {
                                // just mark as read
                                notificationsRepo.unsubscribeChallenge(currentState.challengeID)
                            }
                        }
                    emit(Mutation.SetIsLoading(false))
                }
                is Action.Reload -> reload()
            }
        },
        reducer = { mutation, previousState ->
            when (mutation) {
                is Mutation.SetChallengeData -> previousState.copy(challenge = mutation.challenge)
                is Mutation.SetIsLoading -> previousState.copy(isLoading = mutation.isLoading)
            }
        },
        mutationsTransformer = { flows ->
            merge(flows, reload())
        }
    )

    // Loads the challenge, stores its ranking and emits the resulting mutations.
    private fun EffectEmitter<Event>.reload(): Flow<Mutation> = flow {
        // reload() reads the constructor's challengeID rather than currentState. The two match
        // because State is built from it and never changes its ID.
        emit(Mutation.SetIsLoading(true))
        challengesRepo.getChallenge(challengeID)
            .onSuccess { challenge ->
                // save latest ranking
                challengesRepo.saveRanking(challenge.ranking)
                emit(Mutation.SetChallengeData(challenge))
            }
            .onFailure {
                // On failure the previous challenge stays in state, so earlier data is kept.
                emitEffect(Event.Error(it))
            }
        emit(Mutation.SetIsLoading(false))
    }

    sealed class Action {
        data class ParticipateInChallenge(val participate: Boolean) : Action()
        /**
         * Runs the same reload() flow that the transformer runs once at start.
         */
        object Reload : Action()
    }

    /**
     * challenge is null until the first successful load.
     */
    data class State(
        val challengeID: Int,
        val challenge: Challenge?,
        val isLoading: Boolean,
    )

    sealed class Mutation {
        data class SetChallengeData(val challenge: Challenge?) : Mutation()
        data class SetIsLoading(val isLoading: Boolean) : Mutation()
    }

    sealed class Event {
        /**
         * Carries the failure from the repository call unchanged to whoever collects the effects.
         */
        data class Error(val throwable: Throwable) : Event()
    }
}

/*
 * Loads challenges from the repository on Init and turns them into a headed list for the screen,
 * together with a loading flag and error reporting. The mutator runs each action as a flow of
 * mutations, and the reducer folds each mutation into a new State. A failed load leaves the list
 * as it was and is sent as an Error effect. The loading flag is set before the fetch and cleared
 * after it whatever the outcome.
 */
package com.galvovik.wienzufuss.ranking.challenges

import androidx.lifecycle.viewModelScope
import at.cyrotia.control.EffectController
import at.cyrotia.control.createEffectController
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.ui.EffectViewModel
import com.galvovik.wienzufuss.core.repo.ChallengeRepository
import kotlinx.coroutines.flow.flow

class ChallengesViewModel(
    private val challengesRepo: ChallengeRepository
) : EffectViewModel<ChallengesViewModel.Action, ChallengesViewModel.State, ChallengesViewModel.Effect>() {

    override val controller: EffectController<Action, State, Effect> = viewModelScope.createEffectController(
        initialState = State(),
        mutator = { action: Action ->
            when (action) {
                Action.Init -> flow {
                    emit(Mutation.SetIsLoading(true))
                    // The result is inspected twice below: onSuccess builds the list, and
                    // exceptionOrNull reports the failure.
                    val data = challengesRepo.getChallenges()
                    data.onSuccess { challenges ->
                        // joined and available challenges share the first header, closed ones get their own
                        val items = mutableListOf<ChallengeListItem>()
                        items.add(ChallengeListItem.ChallengeHeader(R.string.challenges_joined))
                        items.addAll(challenges.joinedChallenges.map { ChallengeListItem.ChallengeItem(it) })
                        items.addAll(challenges.availableChallenges.map { ChallengeListItem.ChallengeItem(it) })
                        // The joined header is always added, so empty lists still yield one item;
                        // e.g. 2 joined, 1 available, 0 closed gives [header, item, item, item].
                        if(challenges.closedChallenges.isNotEmpty()) {
                            items.add(ChallengeListItem.ChallengeHeader(R.string.challenges_closed))
                            items.addAll(challenges.closedChallenges.map { ChallengeListItem.ChallengeItem(it) })
                        }
                        emit(Mutation.SetChallengesData(items.toList()))
                    }
                    // The Error effect is sent before loading is cleared, and the previous
                    // challengesData is kept.
                    data.exceptionOrNull()?.let { emitEffect(Effect.Error(it)) }
                    emit(Mutation.SetIsLoading(false))
                }
            }
        },
        reducer = { mutation: Mutation, previousState: State ->
            when (mutation) {
                is Mutation.SetChallengesData -> State(challengesData = mutation.challengesData, isLoading = previousState.isLoading)
                is Mutation.SetIsLoading -> State(challengesData = previousState.challengesData, isLoading = mutation.isLoading)
            }
        }
    )

    data class State(
        val challengesData: List<ChallengeListItem>? = null,
        val isLoading: Boolean = false
    )

    sealed class Action {
        object Init : Action()
    }

    sealed class Mutation {
        data class SetChallengesData(val challengesData: List<ChallengeListItem>) : Mutation()
        data class SetIsLoading(val isLoading: Boolean) : Mutation()
    }

    sealed class Effect {
        data class Error(val throwable: Throwable) : Effect()
    }
}

/*
 * Lets the user edit a daily goal by relative steps and save it, to a local default when logged
 * out or to the server when logged in. Actions go through the mutator into mutations, the reducer
 * folds them into State, and the mutations transformer adds a startup load of the stored goal. A
 * loading flag brackets both the save and the startup load. Save outcomes reach the UI as one-shot
 * effects rather than state.
 */
package com.galvovik.wienzufuss.dailygoal

import androidx.lifecycle.viewModelScope
import at.cyrotia.control.createEffectController
import com.galvovik.wienzufuss.base.ui.EffectViewModel
import com.galvovik.wienzufuss.core.model.user.UserDailyTargetPostRequest
import com.galvovik.wienzufuss.core.repo.UserRepository
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class RankingDailyGoalViewModel(
    private val userRepo: UserRepository
) : EffectViewModel<
    RankingDailyGoalViewModel.Action,
    RankingDailyGoalViewModel.State,
    RankingDailyGoalViewModel.Effect>() {

    sealed class Mutation {
        data class SetLoading(val isLoading: Boolean) : Mutation()
        data class SetInitialDailyGoal(val dailyGoal: Int?) : Mutation()
        /**
         * Carries a delta added to the current goal, not an absolute value.
         */
        data class ChangeDisplayedDailyGoal(val displayedDailyChange: Int) : Mutation()
    }

    sealed class Action {
        object Save : Action()
        data class ChangeDisplayedDailyGoal(val displayedDailyChange: Int) : Action()
    }

    sealed class Effect {
        data class Error(val throwable: Throwable) : Effect()
        object Saved : Effect()
    }

    /**
     * initialDailyGoal keeps the loaded value, while displayedDailyGoal is the edited one; both
     * stay null until the startup load emits.
     */
    data class State(
        val isLoading: Boolean = false,
        val initialDailyGoal: Int? = null,
        val displayedDailyGoal: Int? = null
    )

    override val controller = viewModelScope.createEffectController<Action, Mutation, State, Effect>(
        initialState = State(),
        mutator = { action ->
            when (action) {
                is Action.Save -> flow {
                    emit(Mutation.SetLoading(true))

                    // With nothing loaded or changed yet, 0 is saved.
                    val newDailyGoal = currentState.displayedDailyGoal ?: 0

                    // Logged out, the goal is only stored locally and Saved is always emitted.
                    if(!userRepo.isLoggedIn()) {
                        userRepo.defaultDailyTarget = newDailyGoal
                        emitEffect(Effect.Saved)

                    } else {
                        val result = userRepo.updateDailyTarget(UserDailyTargetPostRequest(newDailyGoal))
                        // A Result is either success or failure, so exactly one of Saved or Error
                        // is emitted.
                        if (result.isSuccess) emitEffect(Effect.Saved)
                        result.exceptionOrNull()?.let { throwable ->
                            emitEffect(Effect.Error(throwable))
                        }
                    }

                    emit(Mutation.SetLoading(false))
                }
                is Action.ChangeDisplayedDailyGoal -> flow {
                    // The reducer adds the delta to the displayed goal, treating null as 0, and
                    // clamps at 0: 3 with -5 gives 0, 3 with +2 gives 5.
                    emit(
                        Mutation.ChangeDisplayedDailyGoal(action.displayedDailyChange)
                    )
                }
            }
        },
        reducer = { mutation, previousState ->
            when (mutation) {
                is Mutation.SetLoading -> previousState.copy(isLoading = mutation.isLoading)
                is Mutation.ChangeDisplayedDailyGoal -> previousState.copy(
                    displayedDailyGoal = (previousState.displayedDailyGoal ?: 0)
                        .run { plus(mutation.displayedDailyChange) }
                        .run { if (this <= 0) 0 else this }
                )
                is Mutation.SetInitialDailyGoal -> previousState.copy(
                    initialDailyGoal = mutation.dailyGoal,
                    displayedDailyGoal = mutation.dailyGoal
                )
            }
        },
        mutationsTransformer = { mutations ->
            // Merges the incoming mutations with a one-time load of the initial daily goal.
            flowOf(
                mutations,
                flow {
                    emit(Mutation.SetLoading(true))

                    val dailyGoal = if(!userRepo.isLoggedIn()) {
                        userRepo.defaultDailyTarget
                    } else {
                        // A failed fetch yields null, leaving both goals null.
                        userRepo.fetchUser().getOrNull()?.dailyTarget
                    }

                    // Sets both goals at once; because flattenMerge runs this alongside user
                    // actions, any change made before it arrives is overwritten.
                    emit(Mutation.SetInitialDailyGoal(dailyGoal))
                    emit(Mutation.SetLoading(false))
                }
            ).flattenMerge()
        }
    )
}

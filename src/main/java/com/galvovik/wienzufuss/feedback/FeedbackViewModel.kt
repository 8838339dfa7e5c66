/*
 * Drives a feedback screen by turning user actions into flows of mutations, which the reducer
 * folds into an immutable State. Submission outcomes are sent as one-off effects instead. Note and
 * rating edits each map to one mutation. Submit sets loading, sends the current stars and note
 * through the user repository, emits an effect for the result, then clears loading.
 */
package com.galvovik.wienzufuss.feedback

import androidx.lifecycle.viewModelScope
import at.cyrotia.control.createEffectController
import at.cyrotia.control.EffectController
import com.galvovik.wienzufuss.base.ui.EffectViewModel
import com.galvovik.wienzufuss.core.repo.UserRepository
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class FeedbackViewModel(
    private val userRepo: UserRepository
) : EffectViewModel<FeedbackViewModel.Action, FeedbackViewModel.State, FeedbackViewModel.Effect>() {

    override val store = viewModelScope.createEffectController<Action, Mutation, State, Effect>(
        State(),
        { action: Action ->
            when (action) {
                is Action.OnSubmit -> flow {
                    // Loading is turned on before the suspending send, so the UI can show progress
                    // while it runs.
                    emit(Mutation.SetLoading())

                    // Unset values fall back to defaults: a rating of 4 with no note is sent as
                    // (4, "").
                    val result = userRepo
                        .sendFeedback(currentState.stars ?: 0, currentState.note ?: "")

                    if (result.isSuccess) emitEffect(Effect.FeedbackSent)
                    // A Result is either success or failure, so exactly one of the two effects is
                    // emitted.
                    result.exceptionOrNull()?.let { emitEffect(Effect.ErrorSendingFeedback(it)) }

                    // Reached after either outcome of the Result, so loading is cleared whether
                    // sending succeeded or failed.
                    emit(Mutation.SetLoading(false))
                }
                is Action.OnNoteChange -> flowOf(Mutation.SetNote(action.note))
                is Action.OnRatingChange -> flowOf(Mutation.SetStars(action.stars))
            }
        },
        { mutation: Mutation, previousState: State ->
            when (mutation) {
                is Mutation.SetNote -> previousState.copy(note = mutation.note)
                is Mutation.SetStars -> previousState.copy(stars = mutation.stars)
                is Mutation.SetLoading -> previousState.copy(isLoading = mutation.isLoading)
            }
        }
    )

    // Same controller, exposed through the base class's second accessor
    override val processor: EffectController<Action, State, Effect>
        get() = store

    sealed class Action {
        data class OnNoteChange(val note: String) : Action()
        data class OnRatingChange(val stars: Int) : Action()
        object OnSubmit: Action()
    }

    sealed class Mutation {
        data class SetStars(val stars: Int): Mutation()
        data class SetNote(val note: String): Mutation()
        /**
         * Defaults to true, so SetLoading() starts loading and SetLoading(false) ends it.
         */
        data class SetLoading(val isLoading: Boolean = true): Mutation()
    }

    /**
     * Stars and note stay null until the user first edits them.
     */
    data class State(
        val isLoading: Boolean = false,
        val stars: Int? = null,
        val note: String? = null
    )

    sealed class Effect {
        object FeedbackSent : Effect()
        data class ErrorSendingFeedback(val throwable: Throwable) : Effect()
    }
}

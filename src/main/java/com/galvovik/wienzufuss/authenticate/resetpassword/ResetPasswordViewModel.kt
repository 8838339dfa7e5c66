/*
 * Drives a password-reset screen: an Action with an email becomes a flow that sets loading, calls
 * the repository, reports the outcome as a one-off Effect, then clears loading. The reducer
 * ignores the previous State and builds a new one from each Mutation, so the loading flag is the
 * only state kept.
 */
package com.galvovik.wienzufuss.authenticate.resetpassword

import androidx.lifecycle.viewModelScope
import at.cyrotia.control.ControllerHandle
import at.cyrotia.control.EffectController
import at.cyrotia.control.createEffectController
import com.galvovik.wienzufuss.base.ui.EffectViewModel
import com.galvovik.wienzufuss.core.repo.UserRepository
import kotlinx.coroutines.flow.flow

class ResetPasswordViewModel(private val userRepo: UserRepository) : EffectViewModel<ResetPasswordViewModel.Action, ResetPasswordViewModel.State, ResetPasswordViewModel.Effect>() {

    override val controller: EffectController<Action, State, Effect> =
            viewModelScope.createEffectController(
                    initialState = State(false),
                    mutator = { action: Action ->
                        when (action) {
                            is Action.SendResetPasswordMail -> flow {
                                // Loading is set before the repository call so the UI can show
                                // progress while the request runs.
                                emit(Mutation.SetLoading(true))
                                // The outcome goes out as an Effect rather than State, so success
                                // or error is delivered once instead of persisting.
                                userRepo.resetPassword(action.email)
                                        .onSuccess { emitEffect(Effect.PasswordResetMailSent) }
                                        .onFailure { e -> emitEffect(Effect.ErrorSendingPasswordResetMail(e)) }
                                // Reached after either the success or the failure branch.
                                emit(Mutation.SetLoading(false))
                            }
                        }
                    },
                    reducer = { newMutation: Mutation, _: State ->
                        when(newMutation) {
                            is Mutation.SetLoading -> State(isLoading = newMutation.loading)
                        }
                    })
    /**
     * Both store and processor return the same controller instance.
     */
    override val store: EffectController<Action, State, Effect>
        get() = controller
    override val processor: ControllerHandle<Action, State, Effect>
        get() = controller

    sealed class Action {
        data class SendResetPasswordMail(val email: String): Action()
    }

    data class State(val isLoading: Boolean = false)

    sealed class Mutation {
        data class SetLoading(val loading: Boolean): Mutation()
    }

    sealed class Effect {
        object PasswordResetMailSent: Effect()
        data class ErrorSendingPasswordResetMail(val throwable: Throwable): Effect()
    }

}

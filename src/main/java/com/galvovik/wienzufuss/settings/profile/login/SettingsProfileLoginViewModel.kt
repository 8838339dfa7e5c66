/*
 * Runs account deletion and password reset for the profile login settings. Each Action becomes a
 * flow that emits SetLoading(true), calls UserRepository, emits an Effect for the outcome, and
 * sets loading back to false. The reducer builds each State from the latest SetLoading alone, so
 * isLoading is the only state kept, while effects carry success or the failure's Throwable.
 */
package com.galvovik.wienzufuss.settings.profile.login

import androidx.lifecycle.viewModelScope
import at.cyrotia.control.createEffectController
import com.galvovik.wienzufuss.base.ui.EffectViewModel
import com.galvovik.wienzufuss.core.repo.UserRepository
import kotlinx.coroutines.flow.flow

class SettingsProfileLoginViewModel(
    userRepo: UserRepository
) : EffectViewModel<SettingsProfileLoginViewModel.Action, SettingsProfileLoginViewModel.State, SettingsProfileLoginViewModel.Effect>() {

    data class State(val isLoading: Boolean = false)

    sealed class Action {
        object DeleteAccount : Action()
        object ResetPassword : Action()
    }

    sealed class Mutation {
        data class SetLoading(val loading: Boolean) : Mutation()
    }

    sealed class Effect {
        object AccountDeleted : Effect()
        data class AccountDeletionError(val throwable: Throwable) : Effect()
        data class PasswortEmailNotSent(val throwable: Throwable) : Effect()
        object Completed : Effect()
    }

    /**
     * The reducer ignores the previous state, so SetLoading(true) always yields State(isLoading =
     * true) whatever came before.
     */
    override val controller = viewModelScope.createEffectController<Action, Mutation, State, Effect>(
        initialState = State(),
        mutator = { action ->
            when (action) {
                is Action.DeleteAccount -> flow {
                    emit(Mutation.SetLoading(true))
                    // deleteAccount returns a Result: success emits AccountDeleted, and failure
                    // passes its exception to AccountDeletionError. Neither case returns early, so
                    // loading is reset after both.
                    val result = userRepo.deleteAccount()
                    if (result.isSuccess) emitEffect(Effect.AccountDeleted)
                    result.exceptionOrNull()?.let { exception ->
                        emitEffect(Effect.AccountDeletionError(exception))
                    }
                    emit(Mutation.SetLoading(false))
                }
                is Action.ResetPassword -> flow {
                    emit(Mutation.SetLoading(true))
                    // Every failure path below resets loading before emitting the error effect and
                    // returning, so isLoading never stays true after an early exit.
                    val userResult = userRepo.currentFirebaseUser()
                    userResult.exceptionOrNull()?.let {
                        emit(Mutation.SetLoading(false))
                        emitEffect(Effect.PasswortEmailNotSent(it))
                        return@flow
                    }
                    // getOrThrow cannot throw here because a failed result already returned above.
                    val email = userResult.getOrThrow().email
                    if (email == null) {
                        emit(Mutation.SetLoading(false))
                        emitEffect(Effect.PasswortEmailNotSent(Throwable("No email for user found!")))
                        return@flow
                    }
                    val passwordresult = userRepo.resetPassword(email)
                    passwordresult.exceptionOrNull()?.let {
                        emit(Mutation.SetLoading(false))
                        emitEffect(Effect.PasswortEmailNotSent(it))
                        return@flow
                    }
                    emit(Mutation.SetLoading(false))
                    // The user is cleared only after the reset email request succeeded, just
                    // before Completed is emitted.
                    userRepo.clearUser()
                    emitEffect(Effect.Completed)
                }
            }
        },
        reducer = { mutation, _ ->
            when (mutation) {
                is Mutation.SetLoading -> State(mutation.loading)
            }
        })
}

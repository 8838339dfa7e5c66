/*
 * Drives the email-verification screen: each Action goes to the mutator, which returns a flow of
 * SetLoading mutations that the reducer turns into State, while one-time outcomes are sent as
 * effects. SendEmail asks the repository to send a verification email. ReloadUser reloads the
 * signed-in user, checks whether the email is verified and then fetches the app user to choose
 * between the main screen and setup. Both flows set loading to true before the repository calls
 * and back to false after them.
 */
package com.galvovik.wienzufuss.authenticate.verifyemail

import androidx.lifecycle.viewModelScope
import at.cyrotia.control.createEffectController
import com.galvovik.wienzufuss.base.ui.EffectViewModel
import com.galvovik.wienzufuss.core.repo.UserRepository
import com.galvovik.wienzufuss.exceptions.FirebaseApiException
import com.galvovik.wienzufuss.exceptions.WienZuFussApiException
import kotlinx.coroutines.flow.flow

class VerifyEmailViewModel(private val userRepo: UserRepository) :
    EffectViewModel<VerifyEmailViewModel.Action, VerifyEmailViewModel.State, VerifyEmailViewModel.Effect>() {

    override val controller = viewModelScope.createEffectController<Action, Mutation, State, Effect>(
        initialState = State(isLoading = false),
        reducer = { mutation, _ ->
            when (mutation) {
                is Mutation.SetLoading -> {
                    // The previous state is ignored, because State holds nothing but the loading
                    // flag.
                    return@createEffectController State(mutation.loading)
                }
            }
        },
        mutator = { action ->
            when (action) {
                is Action.SendEmail -> flow {
                    emit(Mutation.SetLoading(true))
                    // Exactly one of the two handlers below fires, so every send produces either
                    // EmailSent or ErrorSendingEmail.
                    val result = userRepo.verifyEmail()
                    result.onSuccess {
                        emitEffect(Effect.EmailSent)
                    }
                    result.onFailure {
                        emitEffect(Effect.Error.ErrorSendingEmail(it))
                    }
                    emit(Mutation.SetLoading(false))
                }
                is Action.ReloadUser -> flow {
                    emit(Mutation.SetLoading(true))
                    // Reloading fetches fresh account data, so isEmailVerified reflects a
                    // verification made since the last fetch.
                    userRepo.currentFirebaseUser(reload = true).onSuccess { firebaseUser ->
                        if (firebaseUser.isEmailVerified) {
                            userRepo.fetchUser().onSuccess { user ->
                                if (user.areMandatoryFieldsSet) {
                                    emitEffect(Effect.NavigateToMain)
                                } else {
                                    emitEffect(Effect.NavigateToSetup)
                                }
                            }.onFailure {
                                // Both repository errors mean no app user exists and map to
                                // UserNotFound; any other failure becomes ErrorVerifyingEmail.
                                if (it is WienZuFussApiException.UserDoesNotExist || it is WienZuFussApiException.UserNotFound) {
                                    emitEffect(Effect.UserNotFound)
                                } else {
                                    emitEffect(Effect.Error.ErrorVerifyingEmail(it))
                                }
                            }
                        } else {
                            emitEffect(Effect.NotVerified)
                        }
                    }.onFailure {
                        emitEffect(
                            if (it is FirebaseApiException.UserReloadFailedButLoggedIn) {
                                Effect.Error.ErrorFirebaseReloadFailed(it)
                            } else {
                                Effect.Error.ErrorVerifyingEmail(it)
                            }
                        )
                    }
                    // Runs after every branch above, including NotVerified and all errors, so
                    // loading is cleared whichever effect was sent.
                    emit(Mutation.SetLoading(false))
                }
            }
        }
    )

    sealed class Action {
        object SendEmail : Action()
        object ReloadUser : Action()
    }

    sealed class Mutation {
        data class SetLoading(val loading: Boolean) : Mutation()
    }

    sealed class Effect {
        object EmailSent : Effect()
        object NotVerified : Effect()
        object NavigateToSetup : Effect()
        object NavigateToMain : Effect()
        object UserNotFound : Effect()
        /**
         * Each subclass overrides throwable in its constructor, so the cause is part of its equals
         * and toString.
         */
        sealed class Error(open val throwable: Throwable) : Effect() {
            data class ErrorSendingEmail(override val throwable: Throwable) : Error(throwable)
            data class ErrorFirebaseReloadFailed(override val throwable: Throwable) : Error(throwable)
            data class ErrorVerifyingEmail(override val throwable: Throwable) : Error(throwable)
        }
    }

    /**
     * Holds only whether a repository call is in progress.
     */
    data class State(
        val isLoading: Boolean = false,
    )

}

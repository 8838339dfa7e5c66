/*
 * Drives the authentication screen by routing UI actions through one effect controller. Each
 * action becomes either a state mutation (authentication mode, loading flag) or a flow that calls
 * the user repository and emits one-off effects. The Facebook and Google branches map the
 * repository `Result` in the same way: success, unverified email (which triggers a verification
 * mail), missing user, or any other error. Email login and registration are built by separate
 * mutator classes that receive this view model, the action and the mutator context. The controller
 * starts immediately, and `store` and `processor` both expose that same instance.
 */
package com.galvovik.wienzufuss.authenticate

import androidx.lifecycle.viewModelScope
import at.cyrotia.control.ControllerStart
import at.cyrotia.control.EffectController
import at.cyrotia.control.EffectMutatorContext
import at.cyrotia.control.createEffectController
import com.galvovik.wienzufuss.base.ui.EffectViewModel
import com.galvovik.wienzufuss.core.repo.NotificationRepository
import com.galvovik.wienzufuss.core.repo.UserRepository
import com.galvovik.wienzufuss.exceptions.FirebaseApiException
import com.galvovik.wienzufuss.exceptions.WienZuFussApiException
import com.facebook.AccessToken
import com.google.firebase.auth.AuthCredential
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * The `authenticationMode` parameter is used only to seed the initial state; later changes arrive
 * through `OnAuthenticationModeUpdated`.
 */
class AuthenticationViewModel(
    authenticationMode: AuthenticationMode,
    internal val userRepo: UserRepository,
    private val notificationRepo: NotificationRepository
) : EffectViewModel<AuthenticationViewModel.Action, AuthenticationViewModel.State, AuthenticationViewModel.Effect>() {

    /**
     * The default `null` mode is never used here, because the controller always builds its initial
     * state from the constructor argument.
     */
    data class State(
        val authenticationMode: AuthenticationMode? = null,
        val isLoading: Boolean = false
    )

    /**
     * Only these two mutations reach the reducer, so authentication outcomes never change `State`
     * and only surface as effects.
     */
    sealed class Mutation {
        data class SetAuthenticationMode(val authenticationMode: AuthenticationMode) : Mutation()
        data class SetLoading(val loading: Boolean) : Mutation()
    }

    sealed class Action {
        sealed class EmailAction : Action() {
            data class OnLogin(val email: String, val password: String) : EmailAction()

            data class OnRegister(val email: String,
                                  val password: String,
                                  val dataPrivacyChecked: Boolean,
                                  val conditionsChecked: Boolean) : EmailAction()
        }

        /**
         * Maps directly to `SetLoading`; the Facebook and Google branches never toggle loading
         * themselves.
         */
        data class IsLoading(val loading: Boolean) : Action()

        data class OnAuthenticateWithFacebook(val accessToken: AccessToken) : Action()

        data class OnAuthenticateWithGoogle(val authCredential: AuthCredential) : Action()

        data class OnAuthenticationModeUpdated(val authenticationMode: AuthenticationMode) : Action()
    }

    /**
     * Effects are one-off events emitted from the mutator flows, kept apart from `State`.
     */
    sealed class Effect {
        data class AuthError(val throwable: Throwable) : Effect()
        data class VerificationMailNotSent(val throwable: Throwable) : Effect()
        object Idle : Effect()
        object UserDoesNotExist : Effect()
        object AuthSuccess : Effect()
        object VerificationMailSent : Effect()
    }

    /**
     * The mutator turns each action into a flow; state-only actions produce a single mutation via
     * `flowOf`, while the authentication flows emit effects and no mutations.
     */
    override val controller: EffectController<Action, State, Effect> = viewModelScope.createEffectController<Action, Mutation, State, Effect>(
        initialState = State(authenticationMode),
        mutator = { action ->
            when (action) {
                is Action.IsLoading -> flowOf(Mutation.SetLoading(action.loading))
                is Action.OnAuthenticationModeUpdated -> flowOf(Mutation.SetAuthenticationMode(action.authenticationMode))
                is Action.OnAuthenticateWithFacebook -> flow {
                    val result = userRepo.authenticateWithFacebook(action.accessToken)
                    result.onSuccess {
                        // A successful login whose user has `areMandatoryFieldsSet == false`
                        // yields `Idle` instead of `AuthSuccess`.
                        emitEffect(if (it.areMandatoryFieldsSet) Effect.AuthSuccess else Effect.Idle)
                    }
                    result.onFailure {
                        // `EmailNotVerified` is checked first, so that failure sends a
                        // verification mail instead of reporting an error; `UserDoesNotExist` gets
                        // its own effect; every other throwable becomes `AuthError`.
                        if (it is FirebaseApiException.EmailNotVerified) {
                            // Send verification email
                            sendVerificationMail(this@createEffectController)
                        } else {
                            if (it is WienZuFussApiException.UserDoesNotExist) {
                                emitEffect(Effect.UserDoesNotExist)
                            } else {
                                emitEffect(Effect.AuthError(it))
                            }
                        }
                    }
                }
                is Action.OnAuthenticateWithGoogle -> flow {
                    // Same result handling as the Facebook branch, using a Google credential
                    // instead.
                    val result = userRepo.authenticateWithGoogle(action.authCredential)
                    result.onSuccess {
                        emitEffect(if (it.areMandatoryFieldsSet) Effect.AuthSuccess else Effect.Idle)
                    }
                    result.onFailure {
                        if (it is FirebaseApiException.EmailNotVerified) {
                            // Send verification email
                            sendVerificationMail(this@createEffectController)
                        } else {
                            if (it is WienZuFussApiException.UserDoesNotExist) {
                                emitEffect(Effect.UserDoesNotExist)
                            } else {
                                emitEffect(Effect.AuthError(it))
                            }
                        }
                    }
                }

                is Action.EmailAction.OnLogin -> flow(AuthenticationViewModelLoginMutator(this@AuthenticationViewModel, action, this))
                is Action.EmailAction.OnRegister -> flow(AuthenticationViewModelRegisterMutator(this@AuthenticationViewModel, action, this))
            }
        },
        reducer = { mutation, previousState ->
            when (mutation) {
                is Mutation.SetAuthenticationMode -> previousState.copy(authenticationMode = mutation.authenticationMode)
                is Mutation.SetLoading -> previousState.copy(isLoading = mutation.loading)
            }
        },
        controllerStart = ControllerStart.Immediately
    )

    /**
     * Takes the mutator context so its effects go out through the same controller as the calling
     * flow; the email mutators can also call it because it is internal.
     */
    internal suspend fun sendVerificationMail(effectController: EffectMutatorContext<Action, State, Effect>) {
        val result = userRepo.verifyEmail()
        // Exactly one of the two callbacks runs: success emits `VerificationMailSent`, and failure
        // passes the cause to `VerificationMailNotSent`.
        result.onSuccess {
            effectController.emitEffect(Effect.VerificationMailSent)
        }
        result.onFailure {
            effectController.emitEffect(Effect.VerificationMailNotSent(it))
        }
    }

    /**
     * Both `store` and `processor` return the same controller, so actions and state share one
     * instance.
     */
    override val store: EffectController<Action, State, Effect>
        get() = controller

    override val processor: EffectController<Action, State, Effect>
        get() = controller
}

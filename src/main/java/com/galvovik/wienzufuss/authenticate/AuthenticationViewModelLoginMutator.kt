/*
 * Runs an email login for one OnLogin action and reports its outcome as a single effect through
 * the controller; the mutation collector is never written to. On success the user gets AuthSuccess
 * only when mandatory fields are set, otherwise Idle. On failure an unverified email starts a new
 * verification mail through the view model, a missing user becomes UserDoesNotExist, and any other
 * error becomes AuthError carrying the exception.
 */
package com.galvovik.wienzufuss.authenticate

import at.cyrotia.control.EffectMutatorContext
import com.galvovik.wienzufuss.authenticate.AuthenticationViewModel.Action
import com.galvovik.wienzufuss.authenticate.AuthenticationViewModel.Effect
import com.galvovik.wienzufuss.authenticate.AuthenticationViewModel.Effect.AuthError
import com.galvovik.wienzufuss.authenticate.AuthenticationViewModel.Effect.AuthSuccess
import com.galvovik.wienzufuss.authenticate.AuthenticationViewModel.Effect.Idle
import com.galvovik.wienzufuss.authenticate.AuthenticationViewModel.Effect.UserDoesNotExist
import com.galvovik.wienzufuss.authenticate.AuthenticationViewModel.Mutation
import com.galvovik.wienzufuss.authenticate.AuthenticationViewModel.State
import com.galvovik.wienzufuss.exceptions.FirebaseApiException
import com.galvovik.wienzufuss.exceptions.WienZuFussApiException
import kotlinx.coroutines.flow.FlowCollector

internal class AuthenticationViewModelLoginMutator(
    private val viewModel: AuthenticationViewModel,
    private val action: Action.EmailAction.OnLogin,
    private val controller: EffectMutatorContext<Action, State, Effect>
) : suspend (FlowCollector<Mutation>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Mutation>) {
        val (email, password) = action
        val result = viewModel.userRepo.loginWithEmail(email, password)
        result.onSuccess {
            val effect = when {
                // A login that succeeds while a mandatory field is still unset emits Idle, not
                // AuthSuccess.
                it.areMandatoryFieldsSet -> AuthSuccess
                else -> Idle
            }
            controller.emitEffect(effect)
        }
        result.onFailure { e ->
            when (e) {
                is FirebaseApiException.EmailNotVerified -> viewModel.sendVerificationMail(controller)
                else -> {
                    val effect = when (e) {
                        is WienZuFussApiException.UserDoesNotExist -> UserDoesNotExist
                        else -> AuthError(e)
                    }
                    controller.emitEffect(effect)
                }
            }
        }
    }
}

/*
 * Registers a new email account for one OnRegister action and reports the result as a single
 * effect through the controller, never through the mutation collector. An unverified email
 * triggers a verification mail through the view model, and any other failure becomes AuthError
 * carrying the exception.
 */
package com.galvovik.wienzufuss.authenticate

import at.cyrotia.control.EffectMutatorContext
import com.galvovik.wienzufuss.authenticate.AuthenticationViewModel.Action
import com.galvovik.wienzufuss.authenticate.AuthenticationViewModel.Effect
import com.galvovik.wienzufuss.authenticate.AuthenticationViewModel.Effect.AuthError
import com.galvovik.wienzufuss.authenticate.AuthenticationViewModel.Effect.UserDoesNotExist
import com.galvovik.wienzufuss.authenticate.AuthenticationViewModel.Mutation
import com.galvovik.wienzufuss.authenticate.AuthenticationViewModel.State
import com.galvovik.wienzufuss.exceptions.FirebaseApiException
import kotlinx.coroutines.flow.FlowCollector

internal class AuthenticationViewModelRegisterMutator(
    private val viewModel: AuthenticationViewModel,
    private val action: Action.EmailAction.OnRegister,
    private val controller: EffectMutatorContext<Action, State, Effect>
) : suspend (FlowCollector<Mutation>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Mutation>) {
        val (email, password) = action
        val result = viewModel.userRepo.registerFirebaseWithEmail(
            email,
            password
        )
        // Success emits UserDoesNotExist, the same effect the login mutator emits for a missing
        // user, not AuthSuccess, so a fresh registration and an unknown login lead to the same
        // follow-up effect.
        result.onSuccess { controller.emitEffect(UserDoesNotExist) }
        result.onFailure { e ->
            when (e) {
                is FirebaseApiException.EmailNotVerified -> viewModel.sendVerificationMail(controller)
                else -> controller.emitEffect(AuthError(e))
            }
        }
    }
}

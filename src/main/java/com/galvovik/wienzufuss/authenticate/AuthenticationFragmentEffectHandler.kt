/*
 * Turns each one-shot effect from AuthenticationViewModel into navigation or an error display on
 * the fragment. For every effect other than AuthError, a one-time
 * SubscribeNotificationTopicsWorker is first enqueued through WorkManager. Then the when picks the
 * target. Idle opens registration in Update mode. UserDoesNotExist, and an AuthError caused by
 * UserNotFound, open registration in New mode. VerificationMailSent opens email verification, and
 * other failures go to showError. AuthSuccess checks Google Fit access before choosing the main
 * screen or Fit authorization.
 */
package com.galvovik.wienzufuss.authenticate

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.galvovik.wienzufuss.authenticate.register.RegisterMode
import com.galvovik.wienzufuss.exceptions.WienZuFussApiException
import com.galvovik.wienzufuss.social.google.GoogleFit
import com.galvovik.wienzufuss.worker.SubscribeNotificationTopicsWorker
import com.galvovik.wienzufuss.base.ui.showError

internal class AuthenticationFragmentEffectHandler(
    private val fragment: AuthenticationFragment
) : suspend (AuthenticationViewModel.Effect) -> Unit {

    override suspend fun invoke(effect: AuthenticationViewModel.Effect) {
        // This runs before any navigation and also covers VerificationMailNotSent, so a failed
        // verification mail still schedules the topic-subscription worker.
        if (effect !is AuthenticationViewModel.Effect.AuthError) {
            WorkManager
                .getInstance(fragment.requireContext())
                .enqueue(
                    OneTimeWorkRequestBuilder<SubscribeNotificationTopicsWorker>()
                        .build()
                )
        }

        when (effect) {
            is AuthenticationViewModel.Effect.Idle -> {
                fragment.navController.navigate(
                    AuthenticationFragmentDirections.actionAuthenticateToRegister(RegisterMode.Update)
                )
            }

            is AuthenticationViewModel.Effect.AuthError -> {
                // An AuthError whose cause is WienZuFussApiException.UserNotFound is handled like
                // UserDoesNotExist, sending the user to registration instead of showing an error.
                when (effect.throwable) {
                    is WienZuFussApiException.UserNotFound -> {
                        fragment.navController.navigate(
                            AuthenticationFragmentDirections.actionAuthenticateToRegister(
                                RegisterMode.New
                            )
                        )
                    }

                    else -> {
                        fragment.showError(effect.throwable, null)
                    }
                }
            }

            is AuthenticationViewModel.Effect.VerificationMailNotSent -> {
                fragment.showError(effect.throwable, null)
            }


            is AuthenticationViewModel.Effect.UserDoesNotExist -> {
                fragment.navController.navigate(
                    AuthenticationFragmentDirections.actionAuthenticateToRegister(
                        RegisterMode.New
                    )
                )
            }

            is AuthenticationViewModel.Effect.VerificationMailSent -> {
                fragment.navController.navigate(AuthenticationFragmentDirections.actionAuthenticateToVerifyEmail())
            }

            is AuthenticationViewModel.Effect.AuthSuccess -> {

                // The controller is read before the suspending Google Fit call, so navigation uses
                // the instance obtained before that suspension.
                val navController = fragment.navController

                val result = GoogleFit.requestAccessSilent(fragment.requireContext())
                    // Only SignInSuccess leads to the main screen; any other sign-in result sends
                    // the user to authorize Google Fit first.
                    val action = if (result is GoogleFit.SignInResult.SignInSuccess) {
                        AuthenticationFragmentDirections.actionAuthenticateToMain()
                    } else {
                        AuthenticationFragmentDirections.actionAuthenticateToAuthorizeFit()
                    }

                navController.navigate(action)
            }
        }
    }
}

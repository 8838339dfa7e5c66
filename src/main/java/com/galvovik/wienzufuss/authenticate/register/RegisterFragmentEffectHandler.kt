/*
 * Reacts to one-off effects of the registration view model. Error marks the username field as
 * taken when the username is not unique, and otherwise passes the throwable to showError.
 * Registered queues an upload of any chosen image, then navigates to main or to Fit authorization
 * depending on a silent Google Fit sign-in. Dismissed and Updated pop the back stack; Updated
 * first queues an upload for an image that does not carry the API prefix.
 */
package com.galvovik.wienzufuss.authenticate.register

import androidx.navigation.ActionOnlyNavDirections
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.exceptions.WienZuFussApiException
import com.galvovik.wienzufuss.social.google.GoogleFit
import com.galvovik.wienzufuss.base.ui.showError

internal class RegisterFragmentEffectHandler(
    private val fragment: RegisterFragment,
) : suspend (RegisterViewModel.Effect) -> Unit {
    override suspend fun invoke(effect: RegisterViewModel.Effect) {
        when (effect) {
            is RegisterViewModel.Effect.Error -> {
                val throwable = effect.throwable
                // Only the uniqueness error is shown inline; every other throwable goes to
                // showError.
                if (throwable is WienZuFussApiException.WienZuFussValidationException.UsernameMustBeUnique) {
                    val binding = fragment.binding
                    binding.tilUsername.apply {
                        isErrorEnabled = true
                        error = fragment.getString(R.string.authenticate_error_username_taken)
                    }
                } else {
                    fragment.showError(throwable, null)
                }
            }

            is RegisterViewModel.Effect.Registered -> {
                // The image comes from the current state, not from the effect; after registration
                // any non-null uri is queued, without the prefix test used for Updated.
                val imageUriString = fragment.viewModel.currentState().imageUri?.toString()
                if (imageUriString != null) {
                    UserImageUploadWorker.enqueue(fragment.requireContext(), imageUriString)
                }
                val navController = fragment.navController
                // requestAccessSilent suspends; every result other than SignInSuccess leads to the
                // Fit authorization screen.
                val target = when (GoogleFit.requestAccessSilent(context = fragment.requireContext())) {
                    is GoogleFit.SignInResult.SignInSuccess -> ActionOnlyNavDirections(R.id.action_register_to_main)
                    else -> ActionOnlyNavDirections(R.id.action_register_to_authorize_fit)
                }
                navController.navigate(target)
            }

            is RegisterViewModel.Effect.Dismissed, is RegisterViewModel.Effect.Updated -> {
                if (effect is RegisterViewModel.Effect.Updated) {
                    val imageUriString = fragment.viewModel.currentState().imageUri?.toString()
                    // Images already served by the backend need no upload.
                    val isLocalImage =
                        imageUriString?.startsWith("https://app.example/api/") == false
                    // isLocalImage is false for a null string and for a uri with the API prefix,
                    // so only other uris, such as a content uri, are queued.
                    if (imageUriString != null && isLocalImage) {
                        UserImageUploadWorker.enqueue(fragment.requireContext(), imageUriString)
                    }
                }
                fragment.navController.popBackStack()
            }
        }
    }
}

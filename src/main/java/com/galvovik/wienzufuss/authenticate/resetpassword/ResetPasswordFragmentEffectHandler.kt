/*
 * Reacts to each one-shot effect from the reset-password view model: it stops the app bar loading
 * indicator, then shows either a confirmation snackbar or the error.
 */
package com.galvovik.wienzufuss.authenticate.resetpassword

import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.utils.showSnackbar
import com.galvovik.wienzufuss.base.ui.showError
import com.galvovik.wienzufuss.main.findMainAppBar

class ResetPasswordFragmentEffectHandler(
    private val fragment: ResetPasswordFragment,
) : suspend (ResetPasswordViewModel.Effect) -> Unit {

    override suspend fun invoke(effect: ResetPasswordViewModel.Effect) {
        // This runs before the when, so loading stops for both effects; if findMainAppBar returns
        // null, the step is skipped.
        fragment.findMainAppBar()?.setLoading(false)
        when (effect) {
            is ResetPasswordViewModel.Effect.PasswordResetMailSent -> {
                fragment.binding.root.showSnackbar(
                    R.string.password_reset_mail_sent_message,
                    dismissCallback = ResetPasswordFragmentSnackbarDismissHandler(fragment)
                )
            }
            is ResetPasswordViewModel.Effect.ErrorSendingPasswordResetMail -> {
                fragment.showError(effect.throwable, null)
            }
        }
    }
}

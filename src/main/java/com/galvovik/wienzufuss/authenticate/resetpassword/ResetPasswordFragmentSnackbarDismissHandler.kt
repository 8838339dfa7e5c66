/*
 * Navigates up from the reset-password screen whenever this no-argument callback is invoked.
 */
package com.galvovik.wienzufuss.authenticate.resetpassword

internal class ResetPasswordFragmentSnackbarDismissHandler(private val fragment: ResetPasswordFragment) : () -> Unit {
    override fun invoke() {
        fragment.navController.navigateUp()
    }
}

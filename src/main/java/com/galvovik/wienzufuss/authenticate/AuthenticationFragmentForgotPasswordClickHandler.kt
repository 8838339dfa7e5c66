/*
 * Runs once per click signal and navigates the fragment's navController with the generated action
 * from the authentication destination to password reset.
 */
package com.galvovik.wienzufuss.authenticate

// Forgot password opens the reset password screen.
internal class AuthenticationFragmentForgotPasswordClickHandler(
    private val fragment: AuthenticationFragment
) : suspend (Unit) -> Unit {
    override suspend fun invoke(value: Unit) {
        fragment.navController.navigate(AuthenticationFragmentDirections.actionAuthenticateToResetPassword())
    }
}

/*
 * Puts the username from state into etUsername, replacing whatever text the field held.
 */
package com.galvovik.wienzufuss.authenticate.register

internal class RegisterFragmentUsernameRenderer(
    private val fragment: RegisterFragment
) : suspend (String) -> Unit {

    override suspend fun invoke(name: String): Unit = with(fragment.binding) {
        etUsername.setText(name)
    }
}

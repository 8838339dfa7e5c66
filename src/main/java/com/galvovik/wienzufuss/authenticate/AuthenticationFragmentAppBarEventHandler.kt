/*
 * Handles main app bar events for the authentication fragment: Home and BackPressed both call
 * navigateUp on its navController, and any other event type is ignored.
 */
package com.galvovik.wienzufuss.authenticate

import com.galvovik.wienzufuss.main.MainAppBar

// Back in the app bar leaves the screen.
internal class AuthenticationFragmentAppBarEventHandler(
    private val fragment: AuthenticationFragment
) : suspend (MainAppBar.MainAppBarEvent) -> Unit {
    override suspend fun invoke(event: MainAppBar.MainAppBarEvent) {
        when (event) {
            is MainAppBar.MainAppBarEvent.Home, is MainAppBar.MainAppBarEvent.BackPressed -> fragment.navController.navigateUp()
            else -> Unit
        }
    }
}

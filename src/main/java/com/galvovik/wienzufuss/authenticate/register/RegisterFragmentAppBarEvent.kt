/*
 * Routes app bar Home and BackPressed events on the register screen and ignores all other events.
 */
package com.galvovik.wienzufuss.authenticate.register

import com.galvovik.wienzufuss.main.MainAppBar

suspend fun RegisterFragment.onAppBarEvent(event: MainAppBar.MainAppBarEvent) {
    when (event) {
        is MainAppBar.MainAppBarEvent.Home, is MainAppBar.MainAppBarEvent.BackPressed -> {
            when (navArgs.mode) {
                // In New mode these events dispatch Initialize to the view model and stay on
                // screen; any other mode navigates up.
                RegisterMode.New -> viewModel.dispatch(RegisterViewModel.Action.Initialize)
                else -> navController.navigateUp()
            }
        }
        else -> Unit
    }
}

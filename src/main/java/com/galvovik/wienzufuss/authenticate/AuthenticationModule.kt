/*
 * Defines a Koin module that creates the authentication fragment and its view model.
 */
package com.galvovik.wienzufuss.authenticate

import com.galvovik.wienzufuss.core.repo.NotificationRepository
import com.galvovik.wienzufuss.core.repo.UserRepository
import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val authenticationModule = module {
    fragment { AuthenticationFragment() }
    // The mode is passed as a parameter when the view model is requested, and both repositories
    // come from the container.
    viewModel { (mode: AuthenticationMode) ->
        AuthenticationViewModel(
            mode,
            get<UserRepository>(),
            get<NotificationRepository>()
        )
    }
}

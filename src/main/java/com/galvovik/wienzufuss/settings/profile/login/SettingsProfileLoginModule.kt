/*
 * Tells Koin how to build the login fragment and its view model.
 */
package com.galvovik.wienzufuss.settings.profile.login

import com.galvovik.wienzufuss.core.repo.UserRepository
import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Provides components for [SettingsProfileLoginFragment] */
val settingsProfileLoginModule = module {
    fragment { SettingsProfileLoginFragment() }

    viewModel {
        // Resolution fails unless some loaded module declares UserRepository.
        SettingsProfileLoginViewModel(get<UserRepository>())
    }
}

/*
 * Koin bindings for this screen: the fragment, its view model built with an injected repository,
 * and a fresh adapter per request.
 */
package com.galvovik.wienzufuss.settings.notifications

import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val settingsNotificationModule = module {
    fragment { SettingsNotificationFragment() }

    viewModel { SettingsNotificationViewModel(get()) }

    factory { NotificationHistoryAdapter() }
}

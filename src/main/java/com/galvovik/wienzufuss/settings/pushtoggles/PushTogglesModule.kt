/*
 * Registers the fragment and its view model with Koin.
 */
package com.galvovik.wienzufuss.settings.pushtoggles

import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val pushTogglesModule = module {
    fragment { PushTogglesFragment() }
    // get() resolves the constructor argument from Koin by its type.
    viewModel { PushTogglesViewModel(get()) }
}

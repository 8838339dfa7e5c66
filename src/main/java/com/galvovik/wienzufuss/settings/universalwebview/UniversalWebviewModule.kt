/*
 * Registers the web view fragment and its view model with Koin so both can be injected.
 */
package com.galvovik.wienzufuss.settings.universalwebview

import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val universalWebviewModule = module {
    fragment { UniversalWebviewFragment() }
    viewModel { UniversalWebviewViewModel() }
}

/*
 * Koin bindings for the successes screen: a new fragment per lookup, and a view model built from
 * three injected repositories.
 */
package com.galvovik.wienzufuss.successes

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val successesModule = module {
    factory { SuccessesFragment() }
    viewModel { SuccessesViewModel(healthRepo = get(), rankingRepo = get(), userRepo = get()) }
}

package com.galvovik.wienzufuss.splash

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module providing SplashViewModel, with its single constructor argument resolved from the
 * graph.
 */
val splashModule = module {
    viewModel {
        SplashViewModel(get())
    }
}

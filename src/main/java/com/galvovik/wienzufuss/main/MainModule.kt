/*
 * Koin bindings for the main screen: its fragment, its view model, its app bar and one deep link
 * handler shared by the whole app.
 */
package com.galvovik.wienzufuss.main

import com.galvovik.wienzufuss.databinding.LayoutAppBarBinding
import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.koin.android.ext.koin.androidContext

val mainModule = module {
    fragment {
        MainView()
    }
    viewModel {
        MainViewModel(
            get(),
            get(),
        )
    }
    // Builds a new MainAppBar on each request, so the caller must pass a LayoutAppBarBinding as an
    // injection parameter.
    factory { (appBarBinding: LayoutAppBarBinding) ->
        MainAppBar(appBarBinding)
    }
    single {
        DeepLinkHandler(androidContext())
    }
}

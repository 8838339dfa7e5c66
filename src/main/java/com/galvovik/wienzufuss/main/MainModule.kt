package com.galvovik.wienzufuss.main

import app.ui.binding.AppBarBinding
import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import y5.FlowUtils

val mainModule = module {
    fragment {
        MainView()
    }
    viewModel {
        MainViewModel(
            get(),
            get(),
            get(),
        )
    }
    factory { (appBarBinding: AppBarBinding) ->
        MainAppBar(appBarBinding)
    }
    single {
        DeepLinkHandler(FlowUtils.fromScope(this))
    }
}

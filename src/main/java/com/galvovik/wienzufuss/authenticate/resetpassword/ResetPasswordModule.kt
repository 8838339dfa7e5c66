/*
 * Registers the fragment and a view model whose userRepo Koin resolves from the graph.
 */
package com.galvovik.wienzufuss.authenticate.resetpassword

import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val resetPasswordModule = module {
    fragment { ResetPasswordFragment() }
    viewModel {
        ResetPasswordViewModel(
            userRepo = get()
        )
    }
}

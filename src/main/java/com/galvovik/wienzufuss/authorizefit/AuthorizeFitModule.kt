/*
 * Registers with Koin how to build the authorize-fit fragment and its view model.
 */
package com.galvovik.wienzufuss.authorizefit

import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val authorizeFitModule = module {
    fragment { AuthorizeFitFragment() }
    viewModel { AuthorizeFitViewModel() }
}

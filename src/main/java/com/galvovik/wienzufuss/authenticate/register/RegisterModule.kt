package com.galvovik.wienzufuss.authenticate.register

import com.galvovik.wienzufuss.core.repo.UserRepository
import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val registerModule = module {
    // Factory definition for the fragment
    fragment { RegisterFragment() }
    // View model definition, created with the RegisterMode passed as parameter
    viewModel { params ->
        val mode = params.get<RegisterMode>()
        // params.get fails when the caller did not pass a RegisterMode.
        RegisterViewModel(get<UserRepository>(), mode)
    }
}

/*
 * Registers with Koin a factory for the feedback fragment and a view model factory whose user
 * repository dependency Koin resolves at creation.
 */
package com.galvovik.wienzufuss.feedback

import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import com.galvovik.wienzufuss.core.repo.UserRepository
import org.koin.dsl.module

val feedbackModule = module {
    // Fragment factory definition
    fragment {
        FeedbackFragment()
    }

    // View model factory definition
    viewModel {
        FeedbackViewModel(
            get<UserRepository>()
        )
    }
}

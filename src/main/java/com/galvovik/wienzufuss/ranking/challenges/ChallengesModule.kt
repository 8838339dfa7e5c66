/*
 * Registers with Koin a ChallengesFragment factory and a ChallengesViewModel whose repository Koin
 * resolves from its graph.
 */
package com.galvovik.wienzufuss.ranking.challenges

import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val challengesModule = module {
    fragment {
        ChallengesFragment()
    }
    viewModel {
        ChallengesViewModel(
            get()
        )
    }
}

package com.galvovik.wienzufuss.ranking

import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The three get() calls resolve by type from loaded modules; a missing definition fails at
 * creation.
 */
val rankingModule = module {
    // Fragment factory definition
    fragment { RankingFragment() }

    // View model factory definition
    viewModel { RankingViewModel(get(), get(), get()) }
}

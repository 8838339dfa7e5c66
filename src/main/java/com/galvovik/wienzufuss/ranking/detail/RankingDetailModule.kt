/*
 * Registers the detail fragment and its ViewModel with Koin. The ViewModel gets both repositories
 * from the container and arg from the first passed parameter.
 */
package com.galvovik.wienzufuss.ranking.detail

import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val rankingDetailModule = module {

    fragment {
        RankingDetailFragment()
    }

    viewModel { parameters ->
        RankingDetailViewModel(
            rankingRepo = get(),
            userRepo = get(),
            arg = parameters[0]
        )
    }
}

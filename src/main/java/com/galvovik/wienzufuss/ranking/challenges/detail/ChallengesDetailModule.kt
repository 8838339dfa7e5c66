package com.galvovik.wienzufuss.ranking.challenges.detail

import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Whoever requests the view model must pass the challenge id as its only parameter.
 */
val challengesDetailModule = module {
    // This lets Koin's fragment factory build the fragment through its no-argument constructor.
    fragment { ChallengesDetailFragment() }

    // repositories come from the scope, the challenge id from the first parameter
    viewModel { (challengeId: Int) ->
        ChallengesDetailViewModel(
            challengesRepo = get(),
            notificationsRepo = get(),
            challengeID = challengeId
        )
    }
}

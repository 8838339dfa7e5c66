/*
 * Registers the leaderboard fragment and a view model built from a resolved repository plus a
 * title parameter. It also registers a factory that creates a new RankingAdapter from a supplied
 * ImageLoader on every request.
 */
package com.galvovik.wienzufuss.ranking.challenges.detail.leaderboard

import coil.ImageLoader
import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val challengeLeaderboardModule = module {
    fragment { ChallengesLeaderboardFragment() }

    viewModel { (challengeTitle: String) -> ChallengesLeaderboardViewModel(get(), challengeTitle) }

    factory { (imageLoader: ImageLoader) -> RankingAdapter(imageLoader = imageLoader) }
}

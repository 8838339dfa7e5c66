package com.galvovik.wienzufuss.ranking.detail.leaderboard

import coil.ImageLoader
import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// Registers the leaderboard fragment, its view model and the list adapter.
val leaderboardModule = module {
  fragment {
    LeaderboardFragment()
  }
  // Callers must pass two parameters in constructor order; a missing one fails the index lookup.
  viewModel { parameters ->
    LeaderboardViewModel(get(),
        parameters[0],
        parameters[1])
  }
  factory { (imageLoader: ImageLoader) ->
    LeaderboardAdapter(imageLoader)
  }
}

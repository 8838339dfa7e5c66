/*
 * Registers the daily goal fragment and its view model with Koin.
 */
package com.galvovik.wienzufuss.dailygoal

import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val rankingDailyGoalModule = module {
    fragment { RankingDailyGoalFragment() }

    // The single get() resolves the view model's one constructor dependency from the container.
    viewModel { RankingDailyGoalViewModel(get()) }
}

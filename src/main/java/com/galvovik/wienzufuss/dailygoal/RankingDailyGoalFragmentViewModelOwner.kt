package com.galvovik.wienzufuss.dailygoal

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

// Uses the fragment itself as owner of the view model store and saved state.
class RankingDailyGoalFragmentViewModelOwner(private val fragment: Fragment) : () -> ViewModelOwner {
    /**
     * Each call creates a new owner wrapping the same fragment.
     */
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(fragment, fragment)
    }
}

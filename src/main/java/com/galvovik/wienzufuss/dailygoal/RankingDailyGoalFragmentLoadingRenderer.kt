package com.galvovik.wienzufuss.dailygoal

import com.galvovik.wienzufuss.main.findMainAppBar

// Disables the daily goal buttons while the view model is loading.
internal class RankingDailyGoalFragmentLoadingRenderer(
    private val fragment: RankingDailyGoalFragment,
) : suspend (Boolean) -> Unit {
    /**
     * The app bar is updated only when one is found. The three buttons are toggled either way.
     */
    override suspend fun invoke(isLoading: Boolean) {
        fragment.findMainAppBar()?.setLoading(isLoading)
        fragment.binding.layoutDailyGoal.apply {
            btnSave.isEnabled = !isLoading
            ivPlus.isEnabled = !isLoading
            ivMinus.isEnabled = !isLoading
        }
    }
}

package com.galvovik.wienzufuss.dailygoal

import util.getMainAppBar

// Disables the daily goal buttons while the view model is loading.
internal class RankingDailyGoalFragmentOnViewCreatedClosure1x9(
    private val fragment: RankingDailyGoalFragment,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isLoading: Boolean) {
        fragment.getMainAppBar()?.setLoading(isLoading)
        fragment.binding.content.apply {
            primaryButton.isEnabled = !isLoading
            secondaryButton.isEnabled = !isLoading
            tertiaryButton.isEnabled = !isLoading
        }
    }
}

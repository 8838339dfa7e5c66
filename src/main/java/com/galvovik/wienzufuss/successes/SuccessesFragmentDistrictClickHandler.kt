/*
 * Handles a district click for a user by recording a click with the user's territory, then opening
 * the ranked-area ranking for the current tab through the grandparent MainView. Navigation is
 * skipped when that grandparent is not a MainView.
 */
package com.galvovik.wienzufuss.successes

import com.galvovik.wienzufuss.core.model.user.User
import com.galvovik.wienzufuss.main.MainView
import com.galvovik.wienzufuss.ranking.detail.AreaArg

// Tracks the district click and opens the ranking for the selected tab.
internal class SuccessesFragmentDistrictClickHandler(private val fragment: SuccessesFragment) : suspend (User) -> Unit {
    override suspend fun invoke(user: User) {
        // A user without a territory records no click but still navigates.
        user.territory?.let { fragment.trackingManager.trackClick("SuccessesView", "district", it) }

        val currentState = fragment.viewModel.currentState()
        val tab = currentState.selectedTimePeriod.selectedTab

        (fragment.parentFragment?.parentFragment as? MainView)?.navigateToRanking(AreaArg.Ranked, tab)
    }
}

/*
 * Unlike the district handler, it tracks fixed values and never reads the user argument.
 * Navigation goes through the grandparent MainView with the unranked area and the current tab. It
 * is skipped when that grandparent is not a MainView.
 */
package com.galvovik.wienzufuss.successes

import com.galvovik.wienzufuss.core.model.user.User
import com.galvovik.wienzufuss.main.MainView
import com.galvovik.wienzufuss.ranking.detail.AreaArg

// Tracks the Vienna click and opens the city-wide ranking for the selected tab.
internal class SuccessesFragmentViennaClickHandler(private val fragment: SuccessesFragment) : suspend (User) -> Unit {
    override suspend fun invoke(user: User) {
        fragment.trackingManager.trackClick("SuccessesView", "vienna", "vienna")
        val currentState = fragment.viewModel.currentState()
        val tab = currentState.selectedTimePeriod.selectedTab

        (fragment.parentFragment?.parentFragment as? MainView)?.navigateToRanking(AreaArg.Unranked, tab)
    }
}

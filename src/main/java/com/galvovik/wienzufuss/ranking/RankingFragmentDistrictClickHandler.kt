/*
 * Handles a click on the district entry by tracking it under the user's territory, when both are
 * present, then asking the view model to open ranking detail.
 */
package com.galvovik.wienzufuss.ranking

import com.galvovik.wienzufuss.core.model.user.User
import com.galvovik.wienzufuss.ranking.detail.AreaArg

internal class RankingFragmentDistrictClickHandler(
    private val fragment: RankingFragment,
) : suspend (User?) -> Unit {
    override suspend operator fun invoke(user: User?) {
        user?.let {
            it.territory?.let { territory ->
                fragment.trackingManager.trackClick(
                    viewName = "RankingView",
                    buttonName = "district",
                    districtName = territory,
                )
            }
        }
        // This runs even for a null user or territory, and only the tracking is skipped.
        fragment.viewModel.dispatch(RankingViewModel.Action.NavigateToRankingDetail(AreaArg.Ranked))
    }
}

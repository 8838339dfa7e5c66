/*
 * Handles a click on the city entry by recording a tracking click with "vienna" as both button and
 * district name, then asking the view model to open ranking detail with AreaArg.Unranked.
 */
package com.galvovik.wienzufuss.ranking

import com.galvovik.wienzufuss.ranking.detail.AreaArg

internal class RankingFragmentCityClickHandler(
    private val fragment: RankingFragment,
) : suspend (Unit) -> Unit {
    override suspend operator fun invoke(unit: Unit) {
        fragment.trackingManager.trackClick(
            viewName = "RankingView",
            buttonName = "vienna",
            districtName = "vienna",
        )
        fragment.viewModel.dispatch(RankingViewModel.Action.NavigateToRankingDetail(AreaArg.Unranked))
    }
}

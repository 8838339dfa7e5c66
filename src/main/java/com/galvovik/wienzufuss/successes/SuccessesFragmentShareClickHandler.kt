package com.galvovik.wienzufuss.successes

import com.galvovik.wienzufuss.main.MainAppBar
import com.galvovik.wienzufuss.utils.formatInteger
import com.galvovik.wienzufuss.utils.share

internal class SuccessesFragmentShareClickHandler(
    private val fragment: SuccessesFragment
) : suspend (MainAppBar.MainAppBarEvent) -> Unit {

    override suspend fun invoke(event: MainAppBar.MainAppBarEvent) {
        fragment.trackingManager
        if (event == MainAppBar.MainAppBarEvent.Share) {
            val state = fragment.viewModel.currentState() as SuccessesViewModel.State
            val timePeriod = state.selectedTimePeriod
            val timePeriodResource =
                when (timePeriod.selectedTab.ordinal) {
                    0 -> 2132018545
                    1 -> 2132018547
                    2 -> 2132018546
                    3 -> 2132018548
                    else -> 0
                }
            val interval =
                when (timePeriod.selectedTab.ordinal) {
                    0 -> "day"
                    1 -> "week"
                    2 -> "month"
                    3 -> "year"
                    else -> ""
                }
            state.ranking?.let { ranking ->
                val linkPath: String = fragment.resources.getString(2132017311)
                val host: String = fragment.resources.getString(2132017308)
                val shareLink = "https://" + host + linkPath + "?interval=" + interval
                val shareText = fragment.resources.getString(timePeriodResource, ranking.steps.formatInteger()) + " " + shareLink
                share(fragment.requireContext(), shareText, fragment.binding.contentContainer)
            }
        }
    }
}

/*
 * Acts on main app bar events, but only on Share. It builds a share text from the current
 * ranking's steps plus a link with an interval query for the selected tab, then opens sharing
 * anchored to the content container. The tab ordinal picks both the text resource and the interval
 * value, so reordering SelectedTab changes what each tab shares.
 */
package com.galvovik.wienzufuss.successes

import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.main.MainAppBar
import com.galvovik.wienzufuss.utils.formatInteger
import com.galvovik.wienzufuss.utils.share

internal class SuccessesFragmentShareClickHandler(
    private val fragment: SuccessesFragment
) : suspend (MainAppBar.MainAppBarEvent) -> Unit {

    override suspend fun invoke(event: MainAppBar.MainAppBarEvent) {
        fragment.trackingManager
        // Other app bar events do nothing beyond the tracking-manager read above.
        if (event == MainAppBar.MainAppBarEvent.Share) {
            val state = fragment.viewModel.currentState()
            val timePeriod = state.selectedTimePeriod
            val timePeriodResource =
                when (timePeriod.selectedTab.ordinal) {
                    0 -> R.string.text_share_successes_day
                    1 -> R.string.text_share_successes_week
                    2 -> R.string.text_share_successes_month
                    3 -> R.string.text_share_successes_year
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
            // Without a ranking in the current state, nothing is shared and no message is shown.
            state.ranking?.let { ranking ->
                val linkPath: String = fragment.resources.getString(R.string.deeplink_prefix_successes)
                val host: String = fragment.resources.getString(R.string.deeplink_host)
                // The link is https, then the host resource, then the path prefix resource, then
                // the query; for example, the second tab ends it with ?interval=week.
                val shareLink = "https://" + host + linkPath + "?interval=" + interval
                // The step count fills the tab's text resource, and the link follows after a
                // single space.
                val shareText = fragment.resources.getString(timePeriodResource, ranking.steps.formatInteger()) + " " + shareLink
                share(fragment.requireContext(), shareText, fragment.binding.contentContainer)
            }
        }
    }
}

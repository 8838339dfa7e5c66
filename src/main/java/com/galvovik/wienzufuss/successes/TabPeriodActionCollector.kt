/*
 * Maps a tab-selection event to a SelectTimePeriod action and hands it to the wrapped collector.
 * The tab is found by comparing its text with the localized day, week, month and year labels.
 * Incoming values are cast unchecked to TabSelected, so any other value throws ClassCastException.
 * The upstream must already be filtered, as TabSelectedCollector does.
 */
package com.galvovik.wienzufuss.successes

import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.utils.SelectedTab
import com.galvovik.wienzufuss.utils.SelectedTimePeriod
import kotlinx.coroutines.flow.FlowCollector
import org.threeten.bp.LocalDate
import reactivecircus.flowbinding.material.TabLayoutSelectionEvent

// Turns the title of the selected tab into a time period ending today.
class TabPeriodActionCollector(
    @JvmField val collector: FlowCollector<SuccessesViewModel.Action.SelectTimePeriod>,
    @JvmField val fragment: SuccessesFragment,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val tabText = (value as TabLayoutSelectionEvent.TabSelected).tab.text
        // Checks day, week, month and year in turn. Text matching none of the four labels,
        // including null text, falls back to DAY, the same as an explicit day match.
        val selectedTab = if (tabText != fragment.getString(R.string.filter_option_day)) {
            if (tabText != fragment.getString(R.string.filter_option_week)) {
                if (tabText != fragment.getString(R.string.filter_option_month)) {
                    if (tabText != fragment.getString(R.string.filter_option_year)) {
                        SelectedTab.DAY
                    } else {
                        SelectedTab.YEAR
                    }
                } else {
                    SelectedTab.MONTH
                }
            } else {
                SelectedTab.WEEK
            }
        } else {
            SelectedTab.DAY
        }
        // The period starts six units before today and ends today. DAY covers seven calendar days
        // including today, and a YEAR tab on 15 March starts on 15 March six years earlier.
        val now = LocalDate.now()
        val selectedTimePeriod = SuccessesViewModel.Action.SelectTimePeriod(
            SelectedTimePeriod(
                selectedTab,
                when (selectedTab) {
                    SelectedTab.DAY -> now.minusDays(6)
                    SelectedTab.WEEK -> now.minusWeeks(6)
                    SelectedTab.MONTH -> now.minusMonths(6)
                    SelectedTab.YEAR -> now.minusYears(6)
                },
                now
            )
        )
        // Exactly one action is emitted per incoming event; re-selecting the same tab recomputes
        // the dates from the current day.
        collector.emit(selectedTimePeriod)
    }
}

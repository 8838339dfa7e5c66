/*
 * Converts each tab selection event into a SelectTimePeriod action. The tab's text is matched
 * against the four localized tab labels. The period then runs from six days, weeks, months or
 * years before today up to today.
 */
package com.galvovik.wienzufuss.ranking.detail

import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.utils.SelectedTab
import com.galvovik.wienzufuss.utils.SelectedTimePeriod
import kotlinx.coroutines.flow.FlowCollector
import org.threeten.bp.LocalDate

/**
 * Turns a selected tab into the time period that reaches six units of that tab back from today.
 */
internal class RankingDetailFragmentSelectTimePeriodCollector<T>(
    private val downstream: FlowCollector<RankingDetailViewModel.Action.SelectTimePeriod>,
    private val fragment: RankingDetailFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This cast throws for any other event type, so the source must already be filtered down
        // to TabSelected events.
        value as reactivecircus.flowbinding.material.TabLayoutSelectionEvent.TabSelected
        val timeParameter = value.tab.text
        // Text that matches no label, including a null tab text, falls back to DAY.
        val tab =
            when (timeParameter) {
                fragment.getString(R.string.tab_day) ->
                    SelectedTab.DAY
                fragment.getString(R.string.tab_week) ->
                    SelectedTab.WEEK
                fragment.getString(R.string.tab_month) ->
                    SelectedTab.MONTH
                fragment.getString(R.string.tab_year) ->
                    SelectedTab.YEAR
                else -> SelectedTab.DAY
            }

        // Both ends come from the current date in the system's default time zone, so the period
        // moves forward each day.
        val endDate = LocalDate.now()
        val startDate =
            when (tab) {
                SelectedTab.DAY -> endDate.minusDays(6)
                SelectedTab.WEEK -> endDate.minusWeeks(6)
                SelectedTab.MONTH -> endDate.minusMonths(6)
                SelectedTab.YEAR -> endDate.minusYears(6)
            }
        val selectedTimePeriod = SelectedTimePeriod(tab, startDate, endDate)
        downstream.emit(RankingDetailViewModel.Action.SelectTimePeriod(selectedTimePeriod))
    }
}

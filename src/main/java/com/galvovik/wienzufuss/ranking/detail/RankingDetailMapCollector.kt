package com.galvovik.wienzufuss.ranking.detail

import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.utils.SelectedTab
import com.galvovik.wienzufuss.utils.SelectedTimePeriod
import kotlinx.coroutines.flow.FlowCollector
import org.threeten.bp.LocalDate

/**
 * Turns a selected tab into the time period that reaches six units of that tab back from today.
 */
internal class RankingDetailMapCollector<T>(
    private val downstream: FlowCollector<RankingDetailViewModel.Action.SelectTimePeriod>,
    private val fragment: RankingDetailFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as reactivecircus.flowbinding.material.a_2.b_2
        val timeParameter = value.b.b
        val tab =
            when (timeParameter) {
                fragment.r(R.string.tab_day) ->
                    SelectedTab.DAY
                fragment.r(R.string.tab_week) ->
                    SelectedTab.WEEK
                fragment.r(R.string.tab_month) ->
                    SelectedTab.MONTH
                fragment.r(R.string.tab_year) ->
                    SelectedTab.YEAR
                else -> SelectedTab.DAY
            }

        val endDate = LocalDate.Q()
        val startDate =
            when (tab) {
                SelectedTab.DAY -> endDate.M(6)
                SelectedTab.WEEK -> endDate.O(6)
                SelectedTab.MONTH -> endDate.N(6)
                SelectedTab.YEAR -> endDate.P(6)
            }
        val selectedTimePeriod = SelectedTimePeriod(tab, startDate, endDate)
        downstream.emit(RankingDetailViewModel.Action.SelectTimePeriod(selectedTimePeriod))
    }
}

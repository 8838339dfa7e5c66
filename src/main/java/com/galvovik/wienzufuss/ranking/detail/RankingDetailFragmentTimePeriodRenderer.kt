/*
 * Reacts to a newly selected time period. It sets the main app bar title for the tab, writes a
 * label for the current period into the title view, and then dispatches a ranking reload. Every
 * label is computed from today's date at the time of the call. The reload is dispatched only after
 * the labels are set, so each period change both relabels the screen and asks for fresh data.
 */
package com.galvovik.wienzufuss.ranking.detail

import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.utils.SelectedTimePeriod
import com.galvovik.wienzufuss.main.findMainAppBar
import com.galvovik.wienzufuss.utils.SelectedTab
import com.galvovik.wienzufuss.utils.weekOfYear
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoField

/**
 * Updates the app bar and the period title for the selected tab, then reloads the ranking.
 */
internal class RankingDetailFragmentTimePeriodRenderer(
    private val fragment: RankingDetailFragment,
) : suspend (SelectedTimePeriod) -> Unit {

    override suspend fun invoke(selectedTimePeriod: SelectedTimePeriod) {
        with(fragment) {
            binding.title.text = when (selectedTimePeriod.selectedTab) {
                SelectedTab.DAY -> {
                    // If no main app bar is found, the safe call skips the title but the period
                    // label is still set.
                    findMainAppBar()?.setTitle(getString(R.string.ranking_detail_title_today))
                    // Day, month and year are zero-padded to two, two and four digits and joined
                    // by dots.
                    LocalDate.now().format(DateTimeFormatterBuilder().appendPattern("dd.MM.yyyy")
                        .toFormatter())
                }
                SelectedTab.WEEK -> {
                    findMainAppBar()?.setTitle(getString(R.string.ranking_detail_title_week))
                    // The week number from weekOfYear is put into the week format string.
                    LocalDate.now()
                        .weekOfYear().let { getString(R.string.ranking_detail_tab_week_format, it) }
                }
                SelectedTab.MONTH -> {
                    findMainAppBar()?.setTitle(getString(R.string.ranking_detail_title_month))
                    // The month name is written in full, in the device's default locale.
                    LocalDate.now().month?.let {
                        DateTimeFormatterBuilder().appendText(ChronoField.MONTH_OF_YEAR, TextStyle.FULL)
                            .toFormatter(Locale.getDefault())
                            .format(it)
                    }
                }
                SelectedTab.YEAR -> {
                    findMainAppBar()?.setTitle(getString(R.string.ranking_detail_title_year))
                    // Only the year number is shown.
                    LocalDate.now().year.toString()
                }
            }
            // The reload follows the label update for every tab.
            viewModel.dispatch(RankingDetailViewModel.Action.LoadRanking)
        }
    }
}

/*
 * Renders one pair of health UI data and ranking into the successes screen. Ranks, steps and
 * distance are written first. Next come the goal text and label for the tab of the view model's
 * current state, then the forward arrow's visibility, taken from the period carried in the health
 * data. Chart and best-entry text come last. Empty history clears them; otherwise one branch per
 * tab sets the subtitle, the best-entry text and the chart values, and only DAY draws a goal line.
 * Two selected periods are read, and they need not agree.
 */
package com.galvovik.wienzufuss.successes

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.core.model.ranking.Ranking
import com.galvovik.wienzufuss.successes.chart.SuccessesChart
import com.galvovik.wienzufuss.utils.SelectedTab
import com.galvovik.wienzufuss.utils.SelectedTimePeriod
import com.galvovik.wienzufuss.utils.divideByThousand
import com.galvovik.wienzufuss.utils.formatDecimal
import com.galvovik.wienzufuss.utils.formatInteger

import com.galvovik.wienzufuss.utils.formatDate
import com.galvovik.wienzufuss.utils.formatWeekDay

import kotlin.collections.emptyMap

import org.threeten.bp.LocalDate

internal class SuccessesFragmentHealthRankingRenderer(
    private val fragment: SuccessesFragment,
) : suspend (Pair<SuccessesViewModel.HealthUiData, Ranking>) -> Unit {

    /**
     * Views are changed here, so this has to run on the main thread.
     */
    override suspend fun invoke(pair: Pair<SuccessesViewModel.HealthUiData, Ranking>) {
        with(fragment) {
            val (healthData, ranking) = pair
            // This is read from the view model at render time, not from the pair, so goal
            // visibility and the label follow the latest tab even when the pair is older.
            val selectTimePeriodUi = viewModel.currentState.selectedTimePeriod

            binding.apply {
                // Ranks get a trailing dot, so rank 3 shows as "3.".
                tvRankingDistrict.text = "${ranking.territory.rank}."
                tvRankingVienna.text = "${ranking.global.rank}."
                tvSteps.text = ranking.steps.formatInteger()
                tvDistance.text = ranking.distance.divideByThousand().formatDecimal()
                // isInvisible keeps the view's space in the layout while it is hidden on the WEEK,
                // MONTH and YEAR tabs.
                tvStepsUntilDailyGoal.isInvisible = selectTimePeriodUi.selectedTab != SelectedTab.DAY
                // Example: a goal of 10000 with 7500 steps gives 2500, formatted into the
                // until-goal string. With 10000 steps or more the result is zero or less, and the
                // already-reached string is shown.
                tvStepsUntilDailyGoal.text =
                    with(healthData.dailyGoalSteps - ranking.steps) {
                        // the daily goal can be exceeded, which makes the difference negative
                        if (this > 0) String.format(
                            getString(R.string.success_steps_until_daily_goal),
                            formatInteger()
                        ) else getString(
                            R.string.step_to_goal_already_reached
                        )
                    }
                // This when has no else, so a new SelectedTab value does not compile until it gets
                // a label here. The same holds for the default-period when below.
                tvStepsToday.text =
                    getString(
                        when (selectTimePeriodUi.selectedTab) {
                            SelectedTab.DAY -> R.string.step_to_goal_label_day
                            SelectedTab.WEEK -> R.string.step_to_goal_label_weekday
                            SelectedTab.MONTH -> R.string.step_to_goal_label_month
                            SelectedTab.YEAR -> R.string.step_to_goal_label_year
                        }
                    )
                scrollView.isVisible = true
                // From here on the period carried in the health data is used, not the view model's
                // period read at the top.
                val selectedTimePeriod = healthData.selectedTimePeriod
                val today = LocalDate.now()
                // the arrow is hidden while the default period of the tab is shown
                ivArrowForward.isInvisible =
                    selectedTimePeriod == SelectedTimePeriod(
                        selectedTab = selectedTimePeriod.selectedTab,
                        overviewFrom = when (selectedTimePeriod.selectedTab) {
                            // The tab's default period ends today and starts six of the tab's
                            // units earlier, for example six days back on DAY or six months back
                            // on MONTH. Today is read again on each render.
                            SelectedTab.DAY -> today.minusDays(6)
                            SelectedTab.WEEK -> today.minusWeeks(6)
                            SelectedTab.MONTH -> today.minusMonths(6)
                            SelectedTab.YEAR -> today.minusYears(6)
                        },
                        overviewTo = today,
                    )

                binding.run {
                    // Inside this block the receiver is the history list, so isNullOrEmpty, first
                    // and last act on it.
                    with(healthData.healthData) {
                        // Null and empty history are handled alike. Chart values and lines are
                        // cleared and redrawn, and the best-entry text shows the empty-input
                        // string. The range subtitle keeps its previous text.
                        if (isNullOrEmpty()) {
                            chart.values = emptyMap()
                            chart.lines.clear()
                            chart.invalidate()
                            tvMostSteps.text = getString(R.string.input_date_empty)
                        } else {
                            // bestEntry may be null. Its first value supplies the date, weekday,
                            // month or year shown in each tab's best-entry text.
                            val bestEntry = healthData.mostSteps
                            // When historySteps is null, every branch keeps the chart's earlier
                            // values and only changes its lines and redraws.
                            val historySteps = healthData.historySteps

                            when (selectedTimePeriod.selectedTab) {
                                SelectedTab.DAY -> {
                                    binding.apply {
                                        // The range runs from the first entry's start to the last
                                        // entry's end, so the history list is expected in time
                                        // order.
                                        tvOverviewRange.text =
                                            getString(
                                                R.string.success_chart_subtitle_interval,
                                                first().from.formatDate(),
                                                last().until.formatDate(),
                                            )

                                        tvMostSteps.text =
                                            getString(
                                                R.string.success_chart_best_day,
                                                bestEntry?.first?.formatDate(),
                                            )

                                        chart.apply {
                                            if (historySteps != null) {
                                                values = historySteps
                                            }

                                            // keep 10% headroom above the goal line
                                            val maxGoal = (0.1 * healthData.dailyGoalSteps).toInt() + healthData.dailyGoalSteps
                                            // scaleMax is only raised, never lowered, so a larger
                                            // existing scale is kept.
                                            if (scaleMax <= maxGoal) {
                                                scaleMax = maxGoal
                                            }
                                            val goalDescription =
                                                context.getString(R.string.success_chart_goal)
                                            val line =
                                                SuccessesChart.Line(healthData.dailyGoalSteps, goalDescription)
                                            // The goal line is matched by its localized text and
                                            // replaced, so repeated renders keep a single goal
                                            // line even when the goal value changes.
                                            val exisitingLine = lines.find { it.text == goalDescription }
                                            if (exisitingLine != null) {
                                                lines.remove(exisitingLine)
                                            }
                                            lines.add(line)

                                            // the goal line must stay inside the visible scale
                                            if (scaleMax <= maxGoal) {
                                                scaleMax = maxGoal
                                            }
                                            invalidate()
                                        }
                                    }
                                }

                                // WEEK labels history keys with the weekday_day string and removes
                                // every chart line, including a goal line left over from DAY.
                                SelectedTab.WEEK -> {
                                    binding.apply {
                                        tvOverviewRange.text = getString(R.string.success_chart_subtitle_weekdays)
                                        tvMostSteps.text =
                                            getString(
                                                R.string.success_top_weekday,
                                                bestEntry?.first?.formatWeekDay().toString(),
                                            )

                                        chart.apply {
                                            if (historySteps != null) {
                                                values = (
                                                    historySteps.mapKeys {
                                                        // When two keys format to the same label, mapKeys
                                                        // keeps the last entry, so labels must stay distinct
                                                        // for every value to be kept.
                                                        getString(R.string.weekday_day, it.key)
                                                    }
                                                )
                                            }

                                            lines.clear()
                                            invalidate()
                                        }
                                    }
                                }

                                SelectedTab.MONTH -> {
                                    binding.apply {
                                        tvOverviewRange.text = getString(R.string.success_chart_subtitle_months)
                                        // array_months is indexed from zero. For example,
                                        // monthValue 3 reads index 2, and a null best entry falls
                                        // back to index 0.
                                        tvMostSteps.text =
                                            getString(
                                                R.string.success_chart_best_month,
                                                resources.getStringArray(R.array.array_months).get(bestEntry?.first?.monthValue?.minus(1) ?: 0),
                                            )

                                        chart.apply {
                                            if (historySteps != null) {
                                                values = (
                                                    historySteps.mapKeys {
                                                        // Each history key is turned into an Int and shifted
                                                        // down by one, so key 12 reads index 11. A key
                                                        // outside the array's range throws.
                                                        resources.getStringArray(R.array.array_months).get(it.key.toInt() - 1)
                                                    }
                                                )
                                            }
                                            lines.clear()
                                            invalidate()
                                        }
                                    }
                                }

                                // YEAR uses the history keys unchanged as chart labels and shows
                                // the best entry's year. Without a best entry, toString on null
                                // yields the text null.
                                SelectedTab.YEAR -> {
                                    binding.apply {
                                        tvOverviewRange.text = getString(R.string.success_chart_subtitle_years)
                                        tvMostSteps.text =
                                            getString(
                                                R.string.success_top_year,
                                                bestEntry?.first?.year.toString(),
                                            )

                                        chart.apply {
                                            if (historySteps != null) {
                                                values = historySteps
                                            }
                                            lines.clear()
                                            invalidate()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

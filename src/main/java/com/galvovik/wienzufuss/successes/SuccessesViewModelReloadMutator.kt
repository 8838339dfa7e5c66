/*
 * Runs one reload for the view model's current time period and reports to two sinks: mutations go
 * to the flow collector, events go to the effect emitter. For an anonymous user nothing is
 * fetched, and a ReloadAnonymousData event carries the period and the default daily target
 * instead. Otherwise SuccessesViewModelDataLoader runs inside coroutineScope. A successful ranking
 * becomes SetRanking and successful health records become SetHealthUiData. A failed ranking or
 * health fetch becomes an Error event, while a failed user fetch only means the default daily
 * target is used.
 */
package com.galvovik.wienzufuss.successes

import at.cyrotia.control.EffectEmitter
import com.galvovik.wienzufuss.utils.SelectedTab
import com.galvovik.wienzufuss.utils.formatWeekDay
import com.galvovik.wienzufuss.utils.weekOfYear
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import org.threeten.bp.LocalDate

/**
 * Reloads ranking, user and health data for the selected time period and emits the
 * resulting mutations, always ending with the loading flag switched off.
 */
internal class SuccessesViewModelReloadMutator(
    private val model: SuccessesViewModel,
    private val sink: EffectEmitter<SuccessesViewModel.Event>
) : suspend (FlowCollector<SuccessesViewModel.Mutation>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<SuccessesViewModel.Mutation>) {
        // Read once, so the anonymous event, the loader and the grouping below all use the same
        // period, even if the state changes during the fetch.
        val timePeriod = model.currentState.selectedTimePeriod
        if (model.userRepo.isAnonymous()) {
            sink.emitEffect(
                SuccessesViewModel.Event.ReloadAnonymousData(
                    timePeriod,
                    model.userRepo.defaultDailyTarget
                )
            )
        } else {
            // coroutineScope returns only after all three child fetches complete, so destructuring
            // sees every Result filled in.
            val (rankingOrError, userOrError, healthsOrError) =
                coroutineScope(SuccessesViewModelDataLoader(model, timePeriod))

            // onSuccess and exceptionOrNull are checked separately. For any one Result exactly one
            // of them acts, so ranking yields either a mutation or an Error event.
            rankingOrError.onSuccess { collector.emit(SuccessesViewModel.Mutation.SetRanking(it)) }
            rankingOrError.exceptionOrNull()?.let { sink.emitEffect(SuccessesViewModel.Event.Error(it)) }

            // A failed or null user raises no Error event; it only falls back to the repository's
            // default target.
            val dailyGoalSteps = userOrError.getOrNull()?.dailyTarget
                ?: model.userRepo.defaultDailyTarget

            // maxByOrNull keeps the first record with the highest step count. For example, Mon
            // 500, Tue 800, Wed 800 gives Tue to 800. An empty list gives null here and an empty
            // map below.
            healthsOrError.onSuccess { healths ->
                val mostWalkedInADay: Pair<LocalDate, Int>? =
                    healths.maxByOrNull { it.steps }?.let { it.from to it.steps }
                // groupBy and mapValues keep keys in the order they first appear in healths, so
                // history points follow the record order.
                val stepsPerHistoryPoint: Map<String, Int> =
                    healths.groupBy {
                            // The key depends on the tab: weekday label for DAY, week-of-year for
                            // WEEK, month number for MONTH, year for YEAR. Records sharing a key
                            // are summed, so MONTH records of 2000 and 1200 steps in March give
                            // "3" to 3200.
                            when (timePeriod.selectedTab) {
                                SelectedTab.DAY -> it.from.formatWeekDay()
                                SelectedTab.WEEK -> it.from.weekOfYear()
                                SelectedTab.MONTH -> it.from.monthValue
                                SelectedTab.YEAR -> it.from.year
                            }.toString()
                        }
                        .mapValues {
                            it.value.sumOf { health -> health.steps }
                        }
                collector.emit(
                    SuccessesViewModel.Mutation.SetHealthUiData(
                        SuccessesViewModel.HealthUiData(
                            timePeriod,
                            mostWalkedInADay,
                            healths,
                            stepsPerHistoryPoint,
                            dailyGoalSteps
                        )
                    )
                )
            }
            // Evaluated independently of the ranking check, so if both fetches fail two separate
            // Error events are emitted.
            healthsOrError.exceptionOrNull()?.let { sink.emitEffect(SuccessesViewModel.Event.Error(it)) }
        }
        collector.emit(SuccessesViewModel.Mutation.SetLoading(false))
    }
}

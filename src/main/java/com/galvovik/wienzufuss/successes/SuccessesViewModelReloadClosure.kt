package com.galvovik.wienzufuss.successes

import at.cyrotia.control.j_2
import g5.a_2
import kotlinx.coroutines.flow.FlowCollector
import org.threeten.bp.LocalDate
import y5.c7_2

/**
 * Reloads ranking, user and health data for the selected time period and emits the
 * resulting mutations, always ending with the loading flag switched off.
 */
internal class SuccessesViewModelReloadClosure(
    private val model: SuccessesViewModel,
    private val sink: j_2<SuccessesViewModel.Event>
) : suspend (FlowCollector<SuccessesViewModel.Mutation>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<SuccessesViewModel.Mutation>) {
        val timePeriod = model.currentState.selectedTimePeriod
        if (model.userRepo.isLoggedIn()) {
            sink.b(
                SuccessesViewModel.Event.ReloadAnonymousDataEvent(
                    timePeriod,
                    model.userRepo.defaultDailyTarget()
                )
            )
        } else {
            val (rankingOrError, userOrError, healthsOrError) =
                c7_2.k(SuccessesViewModelReloadClosure1x1(model, timePeriod))

            rankingOrError.onSuccess { collector.emit(SuccessesViewModel.Mutation.SetRanking(it)) }
            rankingOrError.exceptionOrNull()?.let { sink.b(SuccessesViewModel.Event.ErrorEvent(it)) }

            val dailyGoalSteps = userOrError.getOrNull()?.dailyTarget
                ?: model.userRepo.defaultDailyTarget()

            healthsOrError.onSuccess { healths ->
                val mostWalkedInADay: Pair<LocalDate, Int>? =
                    healths.maxByOrNull { it.steps }?.let { it.from to it.steps }
                val stepsPerHistoryPoint: Map<String, Int> =
                    healths.groupBy {
                            when (timePeriod.selectedTab) {
                                HistoryTab.Day -> a_2.c(it.from)
                                HistoryTab.Week -> a_2.k(it.from)
                                HistoryTab.Month -> it.from.H()
                                HistoryTab.Year -> it.from.I()
                            }.toString()
                        }
                        .mapValues {
                            it.value.sumOf { health -> health.steps }
                        }
                collector.emit(
                    SuccessesViewModel.Mutation.SetHealthUi(
                        SuccessesViewModel.HealthUi(
                            timePeriod,
                            mostWalkedInADay,
                            healths,
                            stepsPerHistoryPoint,
                            dailyGoalSteps
                        )
                    )
                )
            }
            healthsOrError.exceptionOrNull()?.let { sink.b(SuccessesViewModel.Event.ErrorEvent(it)) }
        }
        collector.emit(SuccessesViewModel.Mutation.SetLoading(false))
    }
}

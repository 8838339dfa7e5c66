/*
 * Reads the current state and emits one navigation effect to the leaderboard, with the territory,
 * interval and area; it emits no mutations to the collector.
 */
package com.galvovik.wienzufuss.ranking.detail

import at.cyrotia.control.EffectMutatorContext
import com.galvovik.wienzufuss.utils.toInterval
import kotlinx.coroutines.flow.FlowCollector

internal class RankingDetailViewModelLeaderboardNavigator(
    private val controller: EffectMutatorContext<RankingDetailViewModel.Action, RankingDetailViewModel.RankingDetailState, RankingDetailViewModel.Effect>
) : suspend (FlowCollector<RankingDetailViewModel.Mutation>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<RankingDetailViewModel.Mutation>) {
        // A missing user or territory gives an empty territory instead of skipping the effect.
        val territory = controller.currentState.userData?.territory ?: ""
        val interval = controller.currentState.selectedTimePeriod.selectedTab.toInterval()
        val area = controller.currentState.area
        controller.emitEffect(
            RankingDetailViewModel.Effect.NavigateToLeaderboardEffect(territory, interval, area)
        )
    }
}

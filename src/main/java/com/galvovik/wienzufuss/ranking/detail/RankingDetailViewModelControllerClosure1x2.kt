package com.galvovik.wienzufuss.ranking.detail

import androidx.activity.q_2
import at.cyrotia.control.EffectMutatorContext
import kotlinx.coroutines.flow.FlowCollector

internal class RankingDetailViewModelControllerClosure1x2(
    private val controller: EffectMutatorContext<RankingDetailViewModel.Action, RankingDetailViewModel.RankingDetailState, RankingDetailViewModel.Effect>
) : suspend (FlowCollector<RankingDetailViewModel.Mutation>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<RankingDetailViewModel.Mutation>) {
        val territory = controller.currentState.userData?.territory ?: ""
        val interval = q_2.C(controller.currentState.selectedTimePeriod.selectedTab)
        val area = controller.currentState.area
        controller.emitEffect(
            RankingDetailViewModel.Effect.NavigateToLeaderboardEffect(territory, interval, area)
        )
    }
}

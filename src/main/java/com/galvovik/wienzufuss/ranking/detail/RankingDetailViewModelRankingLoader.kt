/*
 * Loads the user, the user's ranking and the top three, and reports each result as a mutation or
 * an error effect. Loading is set to true first, and the interval comes from the selected tab. The
 * user fetch then refreshes a shared territory reference before the ranking-and-top-three loader
 * reads it inside coroutineScope. Both results are handled on their own, and loading is set to
 * false only after that.
 */
package com.galvovik.wienzufuss.ranking.detail

import at.cyrotia.control.EffectMutatorContext
import com.galvovik.wienzufuss.utils.toInterval
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.atomic.AtomicReference

internal class RankingDetailViewModelRankingLoader(
    private val controller: EffectMutatorContext<RankingDetailViewModel.Action, RankingDetailViewModel.RankingDetailState, RankingDetailViewModel.Effect>,
    private val model: RankingDetailViewModel
) : suspend (FlowCollector<RankingDetailViewModel.Mutation>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<RankingDetailViewModel.Mutation>) {
        collector.emit(RankingDetailViewModel.Mutation.SetIsLoadingMutation(true))
        val interval = controller.currentState.selectedTimePeriod.selectedTab.toInterval()
        // Shared with the ranking loader below; updated once the user is fetched
        val territoryRef: AtomicReference<String?> = AtomicReference()
        // The reference starts from the territory already in state, so a failed fetch still leaves
        // the loader a territory to use.
        territoryRef.set(controller.currentState.userData?.territory)
        model.userRepo.fetchUser().fold({
            val territory = it.territory
            // This is set even when the territory is null, which replaces the starting value with
            // null.
            territoryRef.set(territory)
            if (territory == null) {
                controller.emitEffect(RankingDetailViewModel.Effect.ErrorEffect(Throwable("Territory is null!")))
            } else {
                collector.emit(RankingDetailViewModel.Mutation.SetUserDataMutation(UserArg.UserData(it.username, it.picture, territory)))
            }
        }, {
            controller.emitEffect(RankingDetailViewModel.Effect.ErrorEffect(Throwable("User is null!")))
        })
        // Pair of the user's ranking and the leaderboard, each as its own result
        val result = coroutineScope(
            RankingDetailViewModelRankingAndTopThreeLoader(controller, interval, model, territoryRef)
        )
        // The ranking and the leaderboard are handled separately, so a failure in one still lets
        // the other's mutation be emitted.
        result.first.onSuccess { ranking -> collector.emit(RankingDetailViewModel.Mutation.SetUserRankingMutation(ranking)) }
            .onFailure { controller.emitEffect(RankingDetailViewModel.Effect.ErrorEffect(it)) }
        result.second.onSuccess { leaderboard -> collector.emit(RankingDetailViewModel.Mutation.SetTopThreeMutation(leaderboard)) }
            .onFailure { controller.emitEffect(RankingDetailViewModel.Effect.ErrorEffect(it)) }
        collector.emit(RankingDetailViewModel.Mutation.SetIsLoadingMutation(false))
    }
}

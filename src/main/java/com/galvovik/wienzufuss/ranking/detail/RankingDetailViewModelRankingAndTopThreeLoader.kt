/*
 * Runs both ranking requests for one interval as sibling coroutines in the caller's scope and
 * returns their results as a pair. Which leaderboard call is used depends on the area in the
 * controller's current state.
 */
package com.galvovik.wienzufuss.ranking.detail

import at.cyrotia.control.EffectMutatorContext
import com.galvovik.wienzufuss.core.model.ranking.Ranking
import com.galvovik.wienzufuss.core.model.ranking.RankingLeaderboard
import com.galvovik.wienzufuss.core.model.shared.Interval
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.util.concurrent.atomic.AtomicReference

/**
 * Loads the user's ranking and the top three of the leaderboard concurrently.
 */
internal class RankingDetailViewModelRankingAndTopThreeLoader(
        private val controllerContext: EffectMutatorContext<RankingDetailViewModel.Action, RankingDetailViewModel.RankingDetailState, RankingDetailViewModel.Effect>,
        private val interval: Interval,
        private val viewModel: RankingDetailViewModel,
        private val territory: AtomicReference<String?>
) : suspend (CoroutineScope) -> Pair<Result<Ranking>, Result<RankingLeaderboard>> {

    override suspend fun invoke(scope: CoroutineScope): Pair<Result<Ranking>, Result<RankingLeaderboard>> {
        val userRankingDeferred = scope.async { viewModel.rankingRepo.getRanking(interval) }

        val topThreeDeferred =
                scope.async {
                    // The area is read when this coroutine runs, not when the loader is built.
                    // Unranked uses the leaderboard call that takes no territory.
                    if (controllerContext.currentState.area == AreaArg.Unranked) {
                        viewModel.rankingRepo.getRankingLeaderboard(interval)
                    } else {
                        // The territory is read from the shared AtomicReference at this moment, so
                        // its current value is used, and it may be null.
                        viewModel.rankingRepo.getLeaderboard(interval, territory.get())
                    }
                }

        // Both requests are already running. Awaiting them in sequence only fixes the order of the
        // pair, not the order of the requests.
        return Pair(userRankingDeferred.await(), topThreeDeferred.await())
    }
}

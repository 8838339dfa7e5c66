/*
 * Fetches the ranking, the user and the health records for one SelectedTimePeriod from the view
 * model's three repositories, as child coroutines of the scope it is given, and returns their
 * Result values as a Triple. The tab's interval drives both the ranking and the health query. The
 * health query also takes overviewFrom and overviewTo. Each repository reports through a Result
 * value, so a failure reported that way reaches the caller as data rather than cancelling the
 * other fetches.
 */
package com.galvovik.wienzufuss.successes

import com.galvovik.wienzufuss.core.model.health.Health
import com.galvovik.wienzufuss.core.model.ranking.Ranking
import com.galvovik.wienzufuss.utils.toInterval
import com.galvovik.wienzufuss.core.model.user.User
import com.galvovik.wienzufuss.utils.SelectedTimePeriod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class SuccessesViewModelDataLoader(
    private val model: SuccessesViewModel,
    private val selectedTimePeriod: SelectedTimePeriod,
) : suspend (CoroutineScope) -> Triple<Result<Ranking>, Result<User>, Result<List<Health>>> {

    // Loads ranking, user and health data in parallel and waits for all three
    override suspend fun invoke(scope: CoroutineScope): Triple<Result<Ranking>, Result<User>, Result<List<Health>>> {
        // All three async blocks are started before any await, so the requests run concurrently
        // instead of one after another.
        val rankingFuture = scope.async {
            model.rankingRepo.getRanking(
                selectedTimePeriod.selectedTab.toInterval()
            )
        }
        val userFuture = scope.async { model.userRepo.fetchUser() }
        val healthFuture = scope.async {
            model.healthRepo.getHealthRecords(
                selectedTimePeriod.overviewFrom, selectedTimePeriod.overviewTo,
                selectedTimePeriod.selectedTab.toInterval()
            )
        }

        // Awaiting in this order only fixes which value is read first. The call returns once the
        // slowest of the three has finished.
        return Triple(rankingFuture.await(), userFuture.await(), healthFuture.await())
    }
}

package com.galvovik.wienzufuss.successes

import androidx.activity.q_2
import com.galvovik.wienzufuss.core.model.user.User
import com.galvovik.wienzufuss.utils.SelectedTimePeriod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class SuccessesViewModelReloadClosure1x1(
    private val model: SuccessesViewModel,
    private val selectedTimePeriod: SelectedTimePeriod,
) : suspend (CoroutineScope) -> Triple<Result<Any?>, Result<User?>, Result<Any?>> {

    // Loads ranking, user and health data in parallel and waits for all three
    override suspend fun invoke(scope: CoroutineScope): Triple<Result<Any?>, Result<User?>, Result<Any?>> {
        val rankingFuture = scope.async {
            model.rankingRepo.getRanking(
                q_2.C(selectedTimePeriod.selectedTab)
            )
        }
        val userFuture = scope.async { model.userRepo.fetchUser() }
        val healthFuture = scope.async {
            model.healthRepo.getHealthRecords(
                selectedTimePeriod.overviewFrom, selectedTimePeriod.overviewTo,
                q_2.C(selectedTimePeriod.selectedTab)
            )
        }

        return Triple(rankingFuture.await(), userFuture.await(), healthFuture.await())
    }
}

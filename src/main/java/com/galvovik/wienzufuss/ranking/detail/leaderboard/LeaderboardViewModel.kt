/*
 * Holds the leaderboard screen's state and requests a paged ranking from the repository. The
 * effect controller starts from the navigation arguments, with no data and no loading flag. Its
 * mutations transformer merges the incoming mutations with a flow that emits a loading flag and
 * then one SetPagingData for each PagingData the repository sends. The reducer folds each mutation
 * into State, and store and processor both return the same controller.
 */
package com.galvovik.wienzufuss.ranking.detail.leaderboard

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import at.cyrotia.control.createEffectController

import com.galvovik.wienzufuss.base.ui.EffectViewModel
import com.galvovik.wienzufuss.core.model.ranking.LeaderboardUser
import com.galvovik.wienzufuss.core.model.shared.Interval
import com.galvovik.wienzufuss.core.repo.RankingRepository

import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class LeaderboardViewModel(
    private val rankingRepo: RankingRepository,
    territoryArg: TerritoryArg?,
    interval: Interval?
) : EffectViewModel<Any, LeaderboardViewModel.State, Any>() {

    /**
     * pagingData stays null until the repository flow first emits.
     */
    data class State(
        val territoryArg: TerritoryArg?,
        val interval: Interval?,
        val pagingData: PagingData<LeaderboardUser>?,
        val isLoading: Boolean
    )

    sealed class Mutation {
        data class SetPagingData(val pagingData: PagingData<LeaderboardUser>?): Mutation()
        data class SetLoading(val isLoading: Boolean): Mutation()
    }

    override val controller = viewModelScope.createEffectController<Any, Mutation, State, Any>(
        initialState = State(
            territoryArg = territoryArg,
            interval = interval,
            pagingData = null,
            isLoading = false
        ),
        reducer = { mutation, state ->
            when(mutation) {
                is Mutation.SetPagingData -> state.copy(
                    isLoading = false, pagingData = mutation.pagingData
                )
                is Mutation.SetLoading -> state.copy(isLoading = mutation.isLoading)
            }
        },
        mutationsTransformer = { mutations ->
            val loading = flowOf(Mutation.SetLoading(true))
            // Query parameters come from the arguments, falling back to a daily ranking
            val pagingDataFlow = rankingRepo.getLeaderboardFlow(
                interval = interval ?: Interval.DAY,
                territory = territoryArg?.territory
            )
            flowOf(
                mutations,
                merge(
                    loading,
                    pagingDataFlow
                        .cachedIn(viewModelScope)
                        .map { Mutation.SetPagingData(it) }
                )
            ).flattenMerge()
        }
    )

    override val store get() = controller
    override val processor get() = controller

}

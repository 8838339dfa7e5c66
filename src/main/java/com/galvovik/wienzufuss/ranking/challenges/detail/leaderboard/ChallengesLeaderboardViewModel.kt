/*
 * Keeps the leaderboard screen state: a challenge title that is fixed at construction and a
 * ranking list that is fetched from the repository. Action has no subtypes, so the mutator
 * contributes nothing. The only mutation comes from the load flow that the transformer merges into
 * the mutation stream, and the reducer copies its list into the state.
 */
package com.galvovik.wienzufuss.ranking.challenges.detail.leaderboard

import androidx.lifecycle.viewModelScope
import at.cyrotia.control.Controller
import at.cyrotia.control.createController
import com.galvovik.wienzufuss.base.ui.StateViewModel
import com.galvovik.wienzufuss.core.model.challenges.UserRank
import com.galvovik.wienzufuss.core.repo.ChallengeRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

class ChallengesLeaderboardViewModel(private val challengeRepo: ChallengeRepository, challengeTitle: String) :
    StateViewModel<ChallengesLeaderboardViewModel.Action, ChallengesLeaderboardViewModel.State>() {

    sealed class Action
    sealed class Mutation {
        data class SetRankingList(val rankingList: List<UserRank>) : Mutation()
    }

    data class State(
        val userList: List<UserRank>?,
        val challengeTitle: String
    )

    override val controller: Controller<Action, State> = viewModelScope.createController(
        initialState = State(userList=emptyList(), challengeTitle = challengeTitle),
        // No actions are defined, so this never produces a mutation.
        mutator = { action: Action ->
            when (action) {
                else -> emptyFlow()
            }
        },
        mutationsTransformer = { flows: Flow<Mutation> ->
            merge(
                flows,
                loadOnStart()
            )
        },
        reducer = { mutation, previousState ->
            when (mutation) {
                is Mutation.SetRankingList -> previousState.copy(userList=mutation.rankingList)
            }
        }
    )

    private fun loadOnStart(): Flow<Mutation> = flow {
        // A null result from getRanking becomes an empty list, so userList is never null after the
        // load. The initial state also uses an empty list, so the state cannot tell "not yet
        // loaded" apart from "no ranks".
        emit(Mutation.SetRankingList(challengeRepo.getRanking() ?: emptyList()))
    }
}

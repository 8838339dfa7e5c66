/*
 * Drives the ranking screen. Each action goes to the mutator, which turns it into a flow of
 * mutations or emits one-off view effects. The reducer folds each mutation into a new copy of
 * State. Loading sets a busy flag, then fetches either a guest daily target or the day's ranking,
 * the user and the joined challenges, and clears the flag. Navigation reads the current user from
 * state and sends an effect without changing state.
 */
package com.galvovik.wienzufuss.ranking

import androidx.lifecycle.viewModelScope
import at.cyrotia.control.createEffectController
import com.galvovik.wienzufuss.base.ui.EffectViewModel
import com.galvovik.wienzufuss.core.model.challenges.Challenge
import com.galvovik.wienzufuss.core.model.ranking.Ranking
import com.galvovik.wienzufuss.core.model.user.User
import com.galvovik.wienzufuss.core.repo.ChallengeRepository
import com.galvovik.wienzufuss.core.repo.RankingRepository
import com.galvovik.wienzufuss.core.repo.UserRepository
import com.galvovik.wienzufuss.ranking.detail.AreaArg
import com.galvovik.wienzufuss.ranking.detail.UserArg
import com.galvovik.wienzufuss.utils.SelectedTab
import com.galvovik.wienzufuss.utils.toInterval
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class RankingViewModel(
    private val rankingRepository: RankingRepository,
    private val userRepository: UserRepository,
    private val challengesRepository: ChallengeRepository
) : EffectViewModel<RankingViewModel.Action, RankingViewModel.State, RankingViewModel.ViewEffect>() {

    /**
     * The mutator handles actions and the reducer only copies one field per mutation, so all data
     * loading and effect emission stays in the mutator.
     */
    override val store =
        viewModelScope.createEffectController<Action, Mutation, State, ViewEffect>(
            initialState = State(),
            mutator = { action ->
                when (action) {
                    is Action.LoadRankingData -> flow {
                        // Loading is cleared only after every sequential fetch below has returned,
                        // so the flag stays on until the last call finishes.
                        emit(Mutation.SetIsLoading(true))
                        if (!userRepository.isLoggedIn()) {
                            // Guests only get their daily target, no ranking, user or challenges
                            emit(Mutation.SetDailyTargetGuest(userRepository.defaultDailyTarget))
                        } else {
                            // The ranking is always requested for the DAY tab's interval.
                            val interval = SelectedTab.DAY.toInterval()
                            // A failed fetch emits an Error effect but leaves that State field
                            // unchanged and does not stop the next fetch. One load can therefore
                            // emit up to three Error effects.
                            rankingRepository.getRanking(interval)
                                .onSuccess { emit(Mutation.SetRanking(it)) }
                                .onFailure { emitEffect(ViewEffect.Error(it)) }
                            userRepository.fetchUser()
                                .onSuccess { emit(Mutation.SetUser(it)) }
                                .onFailure { emitEffect(ViewEffect.Error(it)) }
                            // Only the first three joined challenges are kept. Five joined
                            // challenges become the first three in repository order, and fewer
                            // than three are kept as they are.
                            challengesRepository.getChallenges()
                                .onSuccess { resp -> emit(Mutation.SetActiveChallenges(resp.joinedChallenges.take(3))) }
                                .onFailure { emitEffect(ViewEffect.Error(it)) }
                        }
                        emit(Mutation.SetIsLoading(false))
                    }
                    is Action.CheckUserLoggedIn -> flowOf(Mutation.SetIsUserLoggedIn(userRepository.isLoggedIn()))
                    is Action.NavigateToRankingDetail -> flow {
                        // If there is no user yet, or a field is missing, it falls back to an
                        // empty string, so navigation still proceeds before the user loads or for
                        // guests.
                        val user = UserArg.UserData(
                            username = currentState.user?.username ?: "",
                            picture = currentState.user?.picture ?: "",
                            territory = currentState.user?.territory ?: ""
                        )
                        emitEffect(
                            ViewEffect.NavigateToRankingDetail(
                                action.areaArg,
                                user
                            )
                        )
                    }
                }
            },
            reducer =  { mutation, state ->
                when (mutation) {
                    is Mutation.SetRanking -> state.copy(ranking = mutation.ranking)
                    is Mutation.SetUser -> state.copy(user = mutation.user)
                    is Mutation.SetIsUserLoggedIn -> state.copy(isUserLoggedIn = mutation.isUserLoggedIn)
                    is Mutation.SetIsLoading -> state.copy(isLoading = mutation.isLoading)
                    is Mutation.SetDailyTargetGuest -> state.copy(dailyTargetGuest = mutation.dailyTargetGuest)
                    is Mutation.SetActiveChallenges -> state.copy(activeChallenges = mutation.activeChallenges)
                }
            },
        )

    /**
     * Each mutation sets exactly one State field in the reducer.
     */
    sealed class Mutation {
        data class SetRanking(val ranking: Ranking?) : Mutation()
        data class SetUser(val user: User?) : Mutation()
        data class SetIsUserLoggedIn(val isUserLoggedIn: Boolean) : Mutation()
        data class SetIsLoading(val isLoading: Boolean) : Mutation()
        data class SetDailyTargetGuest(val dailyTargetGuest: Int?) : Mutation()
        data class SetActiveChallenges(val activeChallenges: List<Challenge>) : Mutation()
    }


    /**
     * isUserLoggedIn starts as true until CheckUserLoggedIn reports otherwise. A null
     * activeChallenges means nothing has loaded, which differs from an empty list.
     */
    data class State(
        val ranking: Ranking? = null,
        val user: User? = null,
        val isUserLoggedIn: Boolean = true,
        val isLoading: Boolean = false,
        val dailyTargetGuest: Int? = null,
        val activeChallenges: List<Challenge>? = null,

    )

    /**
     * LoadRankingData checks login on its own, so it does not depend on CheckUserLoggedIn running
     * first.
     */
    sealed class Action {
        object CheckUserLoggedIn : Action()
        data class NavigateToRankingDetail(val areaArg: AreaArg) : Action()
        object LoadRankingData : Action()
    }

    /**
     * Effects are one-time events for the view. They are never stored in State.
     */
    sealed class ViewEffect {
        data class Error(val throwable: Throwable) : ViewEffect()
        data class NavigateToRankingDetail(
            val areaArg: AreaArg,
            val userArg: UserArg
        ) : ViewEffect()
    }
}

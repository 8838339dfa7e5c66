/*
 * Drives the ranking detail screen as a one-way store: each UI action goes to the mutator, which
 * turns it into a flow of mutations, and the reducer folds every mutation into a new immutable
 * state by copying the previous one. Loading and leaderboard navigation are handed to helper
 * callables that receive the mutator context. For loading, the helper also receives this view
 * model, which gives it access to both repositories.
 */
package com.galvovik.wienzufuss.ranking.detail

import androidx.lifecycle.viewModelScope
import at.cyrotia.control.createEffectController
import com.galvovik.wienzufuss.base.ui.EffectViewModel
import com.galvovik.wienzufuss.core.model.ranking.Ranking
import com.galvovik.wienzufuss.core.model.ranking.RankingLeaderboard
import com.galvovik.wienzufuss.core.model.shared.Interval
import com.galvovik.wienzufuss.core.repo.RankingRepository
import com.galvovik.wienzufuss.core.repo.UserRepository
import com.galvovik.wienzufuss.utils.SelectedTab
import com.galvovik.wienzufuss.utils.SelectedTimePeriod
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import org.threeten.bp.LocalDate

/**
 * The repositories are public so that helpers such as the ranking-and-top-three loader can call
 * them through the view model reference. The arg parameter only seeds the initial area.
 */
class RankingDetailViewModel(val rankingRepo: RankingRepository,
                             val userRepo: UserRepository, arg: AreaArg?) : EffectViewModel<RankingDetailViewModel.Action, RankingDetailViewModel.RankingDetailState, RankingDetailViewModel.Effect>() {

    sealed class Action {
        object NavigateToLeaderboard : Action()
        object LoadRanking : Action()
        data class SelectTimePeriod(val selectedTimePeriod: SelectedTimePeriod) :
                Action()
    }

    sealed class Mutation {
        data class SetIsLoadingMutation(val isLoading: Boolean) : Mutation()
        data class SetTopThreeMutation(val topThree: RankingLeaderboard?) : Mutation()
        data class SetUserRankingMutation(val userRanking: Ranking?) : Mutation()
        data class SetUserDataMutation(val userData: UserArg.UserData) : Mutation()
        data class SetSelectTimePeriodMutation(val selectedTimePeriod: SelectedTimePeriod) :
                Mutation()
        data class SetAreaMutation(val area: AreaArg?) : Mutation()
    }

    /**
     * All fields have defaults, so the store starts from a valid state before any action arrives.
     * Fields stay null until the matching mutation sets them.
     */
    data class RankingDetailState(val isLoading: Boolean = false,
                     val userRanking: Ranking? = null,
                     val topThree: RankingLeaderboard? = null,
                     val userData: UserArg.UserData? = null,
                     val area: AreaArg? = null,
                     val selectedTimePeriod: SelectedTimePeriod = LocalDate.now().let { today ->
                         SelectedTimePeriod(SelectedTab.DAY, today.minusDays(6), today)
                     })

    sealed class Effect {
        data class ErrorEffect(val throwable: Throwable) : Effect()
        data class NavigateToLeaderboardEffect(val territory: String,
                                         val interval: Interval,
                                         val area: AreaArg?) : Effect()
    }

    /**
     * The initial state takes its area from the constructor argument, and every other field starts
     * at its default.
     */
    override val store = viewModelScope.createEffectController<Action, Mutation, RankingDetailState, Effect>(
            initialState = RankingDetailState(area = arg), mutator = { action ->
        when (action) {
            is Action.SelectTimePeriod -> flowOf(Mutation.SetSelectTimePeriodMutation(action.selectedTimePeriod))
            is Action.LoadRanking -> flow(RankingDetailViewModelRankingLoader(this, this@RankingDetailViewModel))
            is Action.NavigateToLeaderboard -> flow(RankingDetailViewModelLeaderboardNavigator(this))
        }
    }, reducer = { mutation, previousState ->
        when (mutation) {
            is Mutation.SetIsLoadingMutation -> previousState.copy(isLoading = mutation.isLoading)
            is Mutation.SetTopThreeMutation -> previousState.copy(topThree = mutation.topThree)
            is Mutation.SetUserRankingMutation -> previousState.copy(userRanking = mutation.userRanking)
            is Mutation.SetUserDataMutation -> previousState.copy(userData = mutation.userData)
            is Mutation.SetSelectTimePeriodMutation -> previousState.copy(selectedTimePeriod = mutation.selectedTimePeriod)
            is Mutation.SetAreaMutation -> previousState.copy(area = mutation.area)
        }
    })
}

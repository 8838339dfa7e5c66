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

class RankingDetailViewModel(val rankingRepo: RankingRepository,
                             val userRepo: UserRepository, arg: AreaArg?) : EffectViewModel<RankingDetailViewModel.RankingDetailAction, RankingDetailViewModel.State, RankingDetailViewModel.RankingDetailEffect>() {

    sealed class RankingDetailAction {
        object NavigateToLeaderboard : RankingDetailAction()
        object LoadRanking : RankingDetailAction()
        data class SelectTimePeriod(val selectedTimePeriod: SelectedTimePeriod) :
                RankingDetailAction()
    }

    sealed class RankingDetailMutation {
        data class SetIsLoading(val isLoading: Boolean) : RankingDetailMutation()
        data class SetTopThree(val topThree: RankingLeaderboard?) : RankingDetailMutation()
        data class SetUserRanking(val userRanking: Ranking?) : RankingDetailMutation()
        data class SetUserData(val userData: UserArg.UserData) : RankingDetailMutation()
        data class SetSelectTimePeriod(val selectedTimePeriod: SelectedTimePeriod) :
                RankingDetailMutation()
        data class SetArea(val area: AreaArg?) : RankingDetailMutation()
    }

    data class State(val isLoading: Boolean = false,
                     val userRanking: Ranking? = null,
                     val topThree: RankingLeaderboard? = null,
                     val userData: UserArg.UserData? = null,
                     val area: AreaArg? = null,
                     val selectedTimePeriod: SelectedTimePeriod = LocalDate.now().let { today ->
                         SelectedTimePeriod(SelectedTab.DAY, today.minusDays(6), today)
                     })

    sealed class RankingDetailEffect {
        data class Error(val throwable: Throwable) : RankingDetailEffect()
        data class NavigateToLeaderboard(val territory: String,
                                         val interval: Interval,
                                         val area: AreaArg?) : RankingDetailEffect()
    }

    override val store = viewModelScope.createEffectController<RankingDetailAction, RankingDetailMutation, State, RankingDetailEffect>(
            initialState = State(area = arg), mutator = { action ->
        when (action) {
            is RankingDetailAction.SelectTimePeriod -> flowOf(RankingDetailMutation.SetSelectTimePeriod(action.selectedTimePeriod))
            is RankingDetailAction.LoadRanking -> flow(RankingDetailViewModelControllerClosure1x1(this, this@RankingDetailViewModel))
            is RankingDetailAction.NavigateToLeaderboard -> flow(RankingDetailViewModelControllerClosure1x2(this))
        }
    }, reducer = { mutation, previousState ->
        when (mutation) {
            is RankingDetailMutation.SetIsLoading -> previousState.copy(isLoading = mutation.isLoading)
            is RankingDetailMutation.SetTopThree -> previousState.copy(topThree = mutation.topThree)
            is RankingDetailMutation.SetUserRanking -> previousState.copy(userRanking = mutation.userRanking)
            is RankingDetailMutation.SetUserData -> previousState.copy(userData = mutation.userData)
            is RankingDetailMutation.SetSelectTimePeriod -> previousState.copy(selectedTimePeriod = mutation.selectedTimePeriod)
            is RankingDetailMutation.SetArea -> previousState.copy(area = mutation.area)
        }
    })
}

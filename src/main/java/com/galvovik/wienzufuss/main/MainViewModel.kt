/*
 * Turns deep-link actions into one-shot navigation effects and keeps a state whose only field
 * follows the repository's unread count. Every action's mutator returns a flow with no mutations.
 * The work happens through emitEffect, either directly or, for vouchers, inside a lazy flow that
 * runs once the controller collects it. The mutationsTransformer merges those empty streams with
 * unreadCountFlow, so SetCouponCount is the only mutation that ever reaches the reducer.
 */
package com.galvovik.wienzufuss.main

import androidx.lifecycle.viewModelScope
import at.cyrotia.control.createEffectController
import com.galvovik.wienzufuss.base.ui.EffectViewModel
import com.galvovik.wienzufuss.core.model.shared.Interval
import com.galvovik.wienzufuss.core.repo.CouponRepository
import com.galvovik.wienzufuss.core.repo.NotificationRepository
import com.galvovik.wienzufuss.ranking.detail.AreaArg
import com.galvovik.wienzufuss.utils.SelectedTab
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class MainViewModel(
    private val couponRepo: CouponRepository,
    notificationRepo: NotificationRepository,
) : EffectViewModel<MainViewModel.Action, MainViewModel.State, MainViewModel.Effect>() {

    sealed class Action {
        data class SetDeepLinkChallenge(val id: Int?) : Action()
        data class SetDeepLinkRanking(val interval: Interval, val isGlobal: Boolean) : Action()
        data class SetDeepLinkSuccesses(val interval: Interval) : Action()
        data class SetOnDeepLinkVoucherId(val id: Int?) : Action()
    }

    sealed class Mutation {
        data class SetCouponCount(val count: Int) : Mutation()
    }

    // couponCount: the badge on the settings tab, i.e. the unread notifications
    data class State(val couponCount: Int = 0)

    sealed class Effect {
        object NavigateToChallengeList : Effect()
        object NavigateToChallenge : Effect()
        object NavigateToCoupons : Effect()
        data class NavigateToSuccesses(val interval: Interval) : Effect()
        data class NavigateToRankedDetails(val areaArg: AreaArg, val selectedTab: SelectedTab) : Effect()
        data class NavigateToRankingDetail(val id: Int) : Effect()
        // opens the voucher that couponRepo.voucher holds
        object ShowVoucherDetails : Effect()
    }

    override val store = viewModelScope.createEffectController<Action, Mutation, State, Effect>(
        initialState = State(),
        mutator = { action ->
            when (action) {
                is Action.SetDeepLinkChallenge -> {
                    // A given id opens that challenge's ranking detail; a null id falls back to
                    // the challenge list.
                    emitEffect(action.id?.let { Effect.NavigateToRankingDetail(it) } ?: Effect.NavigateToChallengeList)
                    emptyFlow()
                }
                is Action.SetDeepLinkRanking -> {
                    // isGlobal true selects Unranked and false selects Ranked. The tab is found by
                    // the interval's constant name, so enum valueOf throws
                    // IllegalArgumentException if SelectedTab lacks a constant with that name.
                    val area = if (action.isGlobal) AreaArg.Unranked else AreaArg.Ranked
                    emitEffect(Effect.NavigateToRankedDetails(area, SelectedTab.valueOf(action.interval.name)))
                    emptyFlow()
                }
                is Action.SetDeepLinkSuccesses -> {
                    emitEffect(Effect.NavigateToSuccesses(action.interval))
                    emptyFlow()
                }
                is Action.SetOnDeepLinkVoucherId -> flow {
                    // A null id and a failed fetch both yield null here, and both lead to the
                    // coupon list instead of a detail.
                    val voucher = action.id?.let { couponRepo.getVoucherDetails(it).getOrNull() }
                    if (voucher == null) {
                        emitEffect(Effect.NavigateToCoupons)
                    } else {
                        // Stored before the effect is emitted, so whoever handles
                        // ShowVoucherDetails finds this voucher in the repository.
                        couponRepo.voucher = voucher
                        emitEffect(Effect.ShowVoucherDetails)
                    }
                }
            }
        },
        reducer = { mutation, previousState ->
            when (mutation) {
                is Mutation.SetCouponCount -> previousState.copy(couponCount = mutation.count)
            }
        },
        mutationsTransformer = { mutations ->
            merge(mutations, notificationRepo.unreadCountFlow.map { Mutation.SetCouponCount(it) })
        }
    )
}

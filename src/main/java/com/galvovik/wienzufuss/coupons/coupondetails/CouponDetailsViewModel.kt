/*
 * Keeps the coupon details screen state in an effect-controller store. A Reload action and an
 * automatic first load both run reload, which emits mutations that the reducer folds into State.
 * The first load reads only the repository's cached voucher. Reload fetches fresh details by the
 * cached id, writes them back to the cache and reports a failure as an Error effect.
 */
package com.galvovik.wienzufuss.coupons.coupondetails

import at.cyrotia.control.createEffectController
import androidx.lifecycle.viewModelScope
import com.galvovik.wienzufuss.base.ui.EffectViewModel
import com.galvovik.wienzufuss.core.model.coupons.CouponRedeemType
import com.galvovik.wienzufuss.core.model.coupons.VoucherDetails
import com.galvovik.wienzufuss.core.model.coupons.VoucherType
import com.galvovik.wienzufuss.core.model.user.User
import com.galvovik.wienzufuss.core.repo.CouponRepository
import com.galvovik.wienzufuss.core.repo.UserRepository
import at.cyrotia.control.EffectEmitter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

class CouponDetailsViewModel constructor(
    private val userRepo: UserRepository,
    private val couponRepo: CouponRepository
) :
    EffectViewModel<CouponDetailsViewModel.Action, CouponDetailsViewModel.State, CouponDetailsViewModel.Effect>() {
    data class State(
        val anonymousUser: Boolean,
        val isLoading: Boolean,
        val couponAndUser: CouponAndUser?
    )

    data class CouponAndUser(val voucherDetails: VoucherDetails?, val user: User?)

    sealed class Action {
        object Reload : Action()
    }

    sealed class Mutation {
        data class SetLoading(val loading: Boolean) : Mutation()
        data class SetCouponAndUser(val couponAndUser: CouponAndUser?) : Mutation()
    }

    sealed class Effect {
        data class Error(val throwable: Throwable) : Effect()
    }

    /**
     * anonymousUser is read once, when the store is built, and no mutation changes it afterwards.
     */
    override val store =
        viewModelScope.createEffectController<Action, Mutation, State, Effect>(
            initialState = State(
                anonymousUser = userRepo.isAnonymous(),
                isLoading = false,
                couponAndUser = null
            ),
            mutator = { action ->
                val effects = this
                when (action) {
                    is Action.Reload -> flow { reload(true, effects, this) }
                }
            },
            reducer = { mutation, state ->
                when (mutation) {
                    is Mutation.SetCouponAndUser -> state.copy(couponAndUser = mutation.couponAndUser)
                    is Mutation.SetLoading -> state.copy(isLoading = mutation.loading)
                }
            },
            mutationsTransformer = { flows ->
                val effects = this
                // initial load from the cached voucher, merged into the regular mutations
                merge(flows, flow { reload(false, effects, this) })
            }
        )

    /**
     * Observers see loading switch on, then the combined coupon and user, then loading switch off.
     * A failed forced fetch still finishes this sequence, but with null voucher details, so it
     * replaces any coupon already held in State.
     */
    private suspend fun reload(
        forceRefresh: Boolean,
        effects: EffectEmitter<Effect>,
        collector: FlowCollector<Mutation>
    ) {
        collector.emit(Mutation.SetLoading(true))

        val voucherDetails = if (!forceRefresh) {
            couponRepo.voucher
        } else {
            val currentDetails = couponRepo.voucher

            // The cached id is null when nothing is cached. On success the result replaces the
            // cache; on failure an Error effect is emitted and null is used.
            val voucherDetailsNew = couponRepo.getVoucherDetails(currentDetails?.id)
                .onSuccess { couponRepo.voucher = it }
                .onFailure { effects.emitEffect(Effect.Error(it)) }
                .getOrNull()

            voucherDetailsNew
        }

        // For donation vouchers the repository is switched to code redemption and given the
        // voucher's code.
        if (voucherDetails?.type == VoucherType.Donation) {
            couponRepo.redeemType = CouponRedeemType.CODE
            couponRepo.couponCode = voucherDetails.code
        }

        // A failed user fetch gives a null user and emits no effect.
        val user = userRepo.fetchUser().getOrNull()

        collector.emit(Mutation.SetCouponAndUser(CouponAndUser(voucherDetails, user)))

        collector.emit(Mutation.SetLoading(false))
    }
}

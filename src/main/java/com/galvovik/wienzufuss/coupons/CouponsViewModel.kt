/*
 * Holds the coupon screen's state and turns user actions into state changes and one-off effects
 * through an effect controller. Reload fetches vouchers from the repository. It sets loading on
 * and off around the fetch and emits either the new list or an error effect. SelectCoupon stores
 * the chosen voucher in the repository and signals it as redeemed. The reducer only copies the
 * previous state with one field changed.
 */
package com.galvovik.wienzufuss.coupons

import androidx.lifecycle.viewModelScope
import at.cyrotia.control.EffectEmitter
import at.cyrotia.control.createEffectController
import com.galvovik.wienzufuss.base.ui.EffectViewModel
import com.galvovik.wienzufuss.core.model.coupons.VoucherDetails
import com.galvovik.wienzufuss.core.repo.CouponRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CouponsViewModel(
    private val couponRepo: CouponRepository
) : EffectViewModel<CouponsViewModel.Action, CouponsViewModel.State, CouponsViewModel.Effect>() {

    /**
     * Starts from an empty, not-loading State. The first lambda maps each action to a flow of
     * mutations, and the second folds each mutation into the previous state.
     */
    override val store = viewModelScope.createEffectController<Action, Mutation, State, Effect>(
            State(),
            { action ->
                when (action) {
                    is Action.Reload -> reload()
                    is Action.SelectCoupon -> redeem(action.coupon)

                }
            },
            { mutation, previousState ->
                when (mutation) {
                    is Mutation.SetCoupons -> previousState.copy(coupons = mutation.coupons)
                    is Mutation.SetLoading -> previousState.copy(isLoading = mutation.loading)
                }
            }
    )

    private fun EffectEmitter<Effect>.redeem(coupon: VoucherDetails): Flow<Mutation> {
        return flow {
            // Emits no mutation. The chosen voucher is handed over through the repository field,
            // and only the Redeemed effect reaches the screen.
            couponRepo.voucher = coupon
            emitEffect(Effect.Redeemed)
        }
    }


    private fun EffectEmitter<Effect>.reload(): Flow<Mutation> {
        return flow {
            emit(Mutation.SetLoading(true))
            couponRepo.getVouchers()
                .onSuccess { coupons ->
                    val mutations = mutableListOf<CouponItemTypeProvider>().apply {
                        add(CouponHeader())
                        // The header always comes first, followed only by valid vouchers. For
                        // example, three vouchers with one invalid give a header plus two wrapped
                        // coupons.
                        addAll(coupons.filter { it.isValid }.map { CouponWrapper(it) })
                    }
                    emit(Mutation.SetCoupons(mutations))
                }.onFailure {
                    // On failure the previous coupon list stays in state, and only an error effect
                    // is sent.
                    emitEffect(Effect.Error(it))
                }
            // This runs after both success and failure, so loading is reset once getVouchers
            // returns.
            emit(Mutation.SetLoading(false))
        }
    }


    sealed class Action {
        object Reload : Action()
        data class SelectCoupon(val coupon: VoucherDetails): Action()
    }

    sealed class Effect {
        object Redeemed: Effect()
        data class Error(val throwable: Throwable) : Effect()

    }

    sealed class Mutation {
        data class SetLoading(val loading: Boolean) : Mutation()
        data class SetCoupons(val coupons: List<CouponItemTypeProvider>) : Mutation()
    }

    data class State(
            val coupons: List<CouponItemTypeProvider> = emptyList(),
            val isLoading: Boolean = false
    )


}

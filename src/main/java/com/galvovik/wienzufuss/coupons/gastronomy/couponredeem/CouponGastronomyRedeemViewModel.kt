/*
 * Collects a PIN and passes it to the coupon repository for code-based redemption. SubmitPin
 * becomes a SetPin mutation that the reducer copies into state. Confirm writes that PIN, with the
 * CODE redeem type, into the shared repository and then emits Redeemed.
 */
package com.galvovik.wienzufuss.coupons.gastronomy.couponredeem

import androidx.lifecycle.viewModelScope
import at.cyrotia.control.createEffectController
import com.galvovik.wienzufuss.base.ui.EffectViewModel
import com.galvovik.wienzufuss.core.model.coupons.CouponRedeemType
import com.galvovik.wienzufuss.core.repo.CouponRepository
import kotlinx.coroutines.flow.flow

class CouponGastronomyRedeemViewModel(private val couponRepo: CouponRepository):EffectViewModel<CouponGastronomyRedeemViewModel.Action,CouponGastronomyRedeemViewModel.State,CouponGastronomyRedeemViewModel.Effect>() {

    sealed class Effect {
        object Redeemed:Effect()
    }

    sealed class Action {
        data class SubmitPin(val pin:String): Action()
        object Confirm:Action()
    }

    /**
     * Used only between the mutator and the reducer, and SetPin is the sole state change, so the
     * reducer needs one branch.
     */
    sealed class Mutation {
        data class SetPin(val pin: String):Mutation()
    }

    /**
     * The PIN starts empty, so a Confirm before any SubmitPin stores an empty code.
     */
    data class State(val pin: String = "")

    override val store= viewModelScope.createEffectController<Action, Mutation, State, Effect>(
            initialState = State(),
            mutator ={ action ->
                when (action) {
                    is Action.SubmitPin -> {
                        flow<Mutation> {
                            emit(Mutation.SetPin(action.pin))
                        }
                    }
                    is Action.Confirm -> {
                        // Emits no mutation; the redeem result is delivered as an effect
                        flow<Mutation> {
                            couponRepo.redeemType = CouponRedeemType.CODE
                            // Reads whatever PIN state holds when Confirm runs.
                            couponRepo.couponCode = currentState.pin
                            // This is emitted after both repository writes, so anything reacting
                            // to Redeemed finds the type and code already set.
                            emitEffect(Effect.Redeemed)
                        }

                    }
                }
            },
            reducer = { mutation, state ->
                when (mutation) {
                    is Mutation.SetPin -> state.copy(pin = mutation.pin)
                }
            })
}

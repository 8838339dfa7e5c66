/*
 * Turns scanned QR text into held state and later into a coupon redemption. A QrScanResult with
 * text becomes a SetQrCode mutation, which the reducer stores, followed by a Scanned effect. Null
 * text only emits InvalidCode and leaves the state unchanged. A later Redeem action copies the
 * stored code into the repository with the CODE redeem type and emits Redeemed.
 */
package com.galvovik.wienzufuss.coupons.gastronomy.qrscanner

import androidx.lifecycle.viewModelScope
import at.cyrotia.control.createEffectController
import com.galvovik.wienzufuss.base.ui.EffectViewModel
import com.galvovik.wienzufuss.core.model.coupons.CouponRedeemType
import com.galvovik.wienzufuss.core.repo.CouponRepository
import kotlinx.coroutines.flow.flow

class CouponQrScannerViewModel(
    private val couponRepo: CouponRepository
) : EffectViewModel<CouponQrScannerViewModel.Action, CouponQrScannerViewModel.State, CouponQrScannerViewModel.Effect>() {

    sealed class Action {
        data class QrScanResult(val result: String?) : Action()
        object Redeem : Action()
    }

    sealed class Mutation {
        data class SetQrCode(val qrCode: String) : Mutation()
    }

    sealed class Effect {
        object Redeemed : Effect()
        object InvalidCode : Effect()
        object Scanned : Effect()
    }

    /**
     * Before any successful scan, qrCode keeps this default, and Redeem would pass it on
     * unchanged.
     */
    data class State(val qrCode: String = "")

    override val store = viewModelScope.createEffectController<
        Action,
        Mutation,
        CouponQrScannerViewModel.State,
        CouponQrScannerViewModel.Effect>(
        initialState = State(),
        mutator = { action ->
            when (action) {
                is Action.QrScanResult ->
                    flow {
                        val result = action.result
                        // Null scan text produces no mutation, so a code from an earlier scan
                        // stays stored.
                        if (result == null) {
                            emitEffect(Effect.InvalidCode)
                        } else {
                            emit(Mutation.SetQrCode(result))
                            emitEffect(Effect.Scanned)
                        }
                    }

                is Action.Redeem ->
                    flow {
                        couponRepo.redeemType = CouponRedeemType.CODE
                        // The code is read from currentState when this flow runs, so the most
                        // recent successful scan is the one redeemed.
                        couponRepo.couponCode = currentState.qrCode
                        emitEffect(Effect.Redeemed)
                    }
            }
        },
        reducer = { mutation, previousState ->
            when (mutation) {
                is Mutation.SetQrCode -> previousState.copy(qrCode = mutation.qrCode)
            }
        }
    )
}

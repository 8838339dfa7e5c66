/*
 * Runs a single voucher redemption and exposes its outcome as state. The mutation stream merges
 * the incoming flows with one flow that builds a request from the redeem type and the data held in
 * the repository. That flow posts the request and emits mutations, and the reducer folds each
 * mutation into a copy of State. A failure sets redeemed to false and also sends an Error effect.
 */
package com.galvovik.wienzufuss.coupons.couponredeemed

import androidx.lifecycle.viewModelScope
import at.cyrotia.control.EffectController
import at.cyrotia.control.createEffectController
import com.galvovik.wienzufuss.base.ui.EffectViewModel
import com.galvovik.wienzufuss.core.model.coupons.CouponRedeemType
import com.galvovik.wienzufuss.core.model.coupons.VoucherRedeemPostRequest
import com.galvovik.wienzufuss.core.repo.CouponRepository
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

class CouponRedeemedViewModel(
    private val couponRepo: CouponRepository
) : EffectViewModel<Any, CouponRedeemedViewModel.State, CouponRedeemedViewModel.Effect>() {
    /**
     * A null redeemed means the redemption has not finished yet, false means it failed and true
     * means it succeeded.
     */
    data class State(
        val redeemed: Boolean? = null,
        val shouldShowFeedbackPopup: Boolean? = false,
        val redeemedText: String? = null
    )

    sealed class Effect {
        data class Error(val throwable: Throwable) : Effect()
    }

    sealed class Mutation {
        data class SetRedeemed(val redeemed: Boolean) : Mutation()
        /**
         * The default is true, so the no-argument call below turns the popup on, and nothing here
         * sets it back to false.
         */
        data class SetShouldShowFeedbackPopup(val shouldShowFeedbackPopup: Boolean = true) : Mutation()
        data class SetRedeemedText(val redeemedText: String?) : Mutation()
    }

    override val controller: EffectController<Any, State, Effect> =
        viewModelScope.createEffectController<Any, Mutation, State, Effect>(
            initialState = State(),
            reducer = { mutation, previousState ->
                when (mutation) {
                    is Mutation.SetRedeemed -> previousState.copy(redeemed = mutation.redeemed)
                    is Mutation.SetShouldShowFeedbackPopup -> previousState.copy(shouldShowFeedbackPopup = mutation.shouldShowFeedbackPopup)
                    is Mutation.SetRedeemedText -> previousState.copy(redeemedText = mutation.redeemedText)
                }
            },
            mutationsTransformer = { flows ->
                merge(
                    flows,
                    flow {
                        // If the repository holds no voucher, the flow ends without emitting
                        // anything, so redeemed stays null.
                        val voucher = couponRepo.voucher ?: return@flow
                        // Each redeem type fills exactly one request field from the repository,
                        // and a missing type gives a null request.
                        val request = when(couponRepo.redeemType) {
                            CouponRedeemType.CODE -> VoucherRedeemPostRequest(couponRepo.couponCode)
                            CouponRedeemType.PICKUPSTATION -> {
                                VoucherRedeemPostRequest(pickupStationId = couponRepo.selectedId)
                            }
                            CouponRedeemType.EMAIL -> {
                                VoucherRedeemPostRequest(email = couponRepo.email)
                            }
                            CouponRedeemType.ADDRESS -> {
                                VoucherRedeemPostRequest(address = couponRepo.address)
                            }
                            null -> null
                        }

                        // A null request means the redeem type was missing, so this reports a
                        // failure without calling the server.
                        if (request == null) {
                            emit(Mutation.SetRedeemed(false))
                            emitEffect(Effect.Error(Throwable("Voucher Post Request is null")))
                            return@flow
                        }
                        // redeemVoucher returns a Result, and its failure is handled first, so
                        // getOrThrow below only runs on success.
                        val result = couponRepo.redeemVoucher(voucher.id, request)
                        result.exceptionOrNull()?.let { error ->
                            emit(Mutation.SetRedeemed(false))
                            emitEffect(Effect.Error(error))
                            return@flow
                        }
                        val redeemed = result.getOrThrow()
                        // every 5th coupon redemption
                        if (couponRepo.getRedeemedCouponCount() % 5 == 0) {
                            emit(Mutation.SetShouldShowFeedbackPopup())
                        }
                        // The text is set before redeemed turns true, so an observer that sees
                        // success already has the text.
                        emit(Mutation.SetRedeemedText(redeemed.redeemText))
                        emit(Mutation.SetRedeemed(true))
                    },
                )
            }
        )
}

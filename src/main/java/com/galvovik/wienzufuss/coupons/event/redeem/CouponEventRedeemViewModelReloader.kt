/*
 * Builds the redeem screen's data as a fixed sequence of mutations: loading on, then pickup
 * stations, then email, then address, then loading off. It takes the voucher, email and address
 * stored in couponRepo. It asks userRepo for the user only when the stored email or address is
 * missing, and uses that user to fill the gaps.
 */
package com.galvovik.wienzufuss.coupons.event.redeem

import at.cyrotia.control.EffectEmitter
import com.galvovik.wienzufuss.coupons.event.redeem.CouponEventRedeemViewModel.Effect
import com.galvovik.wienzufuss.coupons.event.redeem.CouponEventRedeemViewModel.Mutation
import kotlinx.coroutines.flow.FlowCollector

internal class CouponEventRedeemViewModelReloader(
    private val model: CouponEventRedeemViewModel,
    private val effects: EffectEmitter<Effect>
) : suspend (FlowCollector<Mutation>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Mutation>) {
        // Emitted before the possibly slow user fetch so the screen can show progress while it
        // runs.
        collector.emit(Mutation.SetLoading(true))

        val voucherDetails = model.couponRepo.voucher
        val selectedEmail = model.couponRepo.email
        val selectedAddress = model.couponRepo.address
        // The user is only fetched when email or address is missing; a failure is reported as an effect.
        val selectedUser = if (selectedEmail == null || selectedAddress == null) {
            val result = model.userRepo.fetchUser()
            // On failure the error is emitted as an effect and selectedUser becomes null, so any
            // missing email or address below stays null.
            result.exceptionOrNull()?.let { effects.emitEffect(Effect.Error(it)) }
            result.getOrNull()
        } else null

        // A missing voucher yields an empty list instead of null.
        val pickupStations = voucherDetails?.pickupStations ?: listOf()
        collector.emit(Mutation.SetPickupStations(pickupStations))

        collector.emit(Mutation.SetEmail(selectedEmail ?: selectedUser?.email))
        collector.emit(Mutation.SetAddress(selectedAddress ?: selectedUser?.address))

        // A failure carried in the Result does not skip this step, so loading is switched off
        // after an error too.
        collector.emit(Mutation.SetLoading(false))
    }
}

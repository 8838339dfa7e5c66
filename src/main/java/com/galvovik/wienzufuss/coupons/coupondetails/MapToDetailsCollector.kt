package com.galvovik.wienzufuss.coupons.coupondetails

import com.galvovik.wienzufuss.core.model.coupons.VoucherDetails
import kotlinx.coroutines.flow.FlowCollector

class MapToDetailsCollector<T>(
    val downstream: FlowCollector<VoucherDetails?>,
    val fragment: CouponDetailsFragment
) : FlowCollector<T> {

    // Emits the voucher details of the view model's current state, if any.
    override suspend fun emit(value: T) {
        // Ignores the incoming value and reads the state when the value arrives, so null goes
        // downstream whenever couponAndUser is absent.
        downstream.emit(
            fragment.viewModel.currentState.couponAndUser?.voucherDetails
        )
    }
}

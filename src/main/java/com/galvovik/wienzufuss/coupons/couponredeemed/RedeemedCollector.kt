/*
 * Adapts a downstream collector so it receives states and forwards only their redeemed flag,
 * dropping states where it is null.
 */
package com.galvovik.wienzufuss.coupons.couponredeemed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only non-null redeemed flags downstream.
 */
class RedeemedCollector<T: Any>(
    private val downstream: FlowCollector<T>
): FlowCollector<CouponRedeemedViewModel.State> {
    override suspend fun emit(value: CouponRedeemedViewModel.State) {
        value.redeemed?.let {
            // T is erased at runtime, so nothing checks this cast; the redeemed flow passes a
            // Boolean collector.
            @Suppress("UNCHECKED_CAST")
            downstream.emit(it as T)
        }
    }
}

/*
 * Unwraps each upstream view model state to its couponAndUser and forwards it to the downstream
 * collector.
 */
package com.galvovik.wienzufuss.coupons.coupondetails

import kotlinx.coroutines.flow.FlowCollector

class CouponDetailsFragmentCouponAndUserCollector<T>(
    val downstream: FlowCollector<CouponDetailsViewModel.CouponAndUser>
) : FlowCollector<T> {

    // Forwards only states that carry a coupon.
    override suspend fun emit(value: T) {
        // Every value must be a CouponDetailsViewModel.State; any other type makes the cast throw
        // ClassCastException.
        val couponAndUser =
            (value as CouponDetailsViewModel.State).couponAndUser
        if (couponAndUser != null)
            downstream.emit(couponAndUser)
    }
}

package com.galvovik.wienzufuss.coupons

import kotlinx.coroutines.flow.FlowCollector

// Forwards only the coupon list of each incoming state.
class CouponsListCollector<T>(
        private val downstream: FlowCollector<List<CouponItemTypeProvider>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val state = value as CouponsViewModel.State
        downstream.emit(state.coupons)
    }
}

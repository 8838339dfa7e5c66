package com.galvovik.wienzufuss.coupons.coupondetails

import kotlinx.coroutines.flow.FlowCollector

// Custom FlowCollector that maps each state to its loading flag
class CouponDetailsFragmentLoadingCollector<T>(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {
    /**
     * Forwards each state's isLoading flag downstream without dropping repeated equal values.
     */
    override suspend fun emit(value: T) {
        value as CouponDetailsViewModel.State
        downstream.emit(value.isLoading)
    }
}

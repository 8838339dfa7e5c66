/*
 * Maps every upstream value, whatever its content, to the single Reload action object and emits it
 * downstream.
 */
package com.galvovik.wienzufuss.coupons.coupondetails

import kotlinx.coroutines.flow.FlowCollector

class MapToReloadCollector<T>(
    val downstream: FlowCollector<CouponDetailsViewModel.Action.Reload>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(CouponDetailsViewModel.Action.Reload)
    }
}

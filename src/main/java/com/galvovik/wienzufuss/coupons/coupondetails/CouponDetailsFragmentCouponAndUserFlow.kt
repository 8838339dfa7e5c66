/*
 * Turns a flow of view model states into a flow of CouponAndUser values. Collecting it collects
 * the upstream through CouponDetailsFragmentCouponAndUserCollector, which drops states without a
 * coupon.
 */
package com.galvovik.wienzufuss.coupons.coupondetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CouponDetailsFragmentCouponAndUserFlow(
    val upstream: Flow<CouponDetailsViewModel.State>
) : Flow<CouponDetailsViewModel.CouponAndUser> {

    override suspend fun collect(collector: FlowCollector<CouponDetailsViewModel.CouponAndUser>) {
        upstream.collect(CouponDetailsFragmentCouponAndUserCollector(collector))
    }
}

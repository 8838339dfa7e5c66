/*
 * Turns each upstream Unit event into the view model's Reload action through MapToReloadCollector;
 * nothing runs until this flow is collected.
 */
package com.galvovik.wienzufuss.coupons.coupondetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CouponDetailsFragmentReloadFlow(
    val upstream: Flow<Unit>
) : Flow<CouponDetailsViewModel.Action.Reload> {

    override suspend fun collect(collector: FlowCollector<CouponDetailsViewModel.Action.Reload>) {
        upstream.collect(MapToReloadCollector(collector))
    }
}

/*
 * Maps each Unit event of the upstream flow to a navigation action toward the pickup stations
 * screen, using MapToNavigationCollector.
 */
package com.galvovik.wienzufuss.coupons.coupondetails

import androidx.navigation.NavDirections
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CouponDetailsFragmentPickupStationsDirectionsFlow(
    val upstream: Flow<Unit>
) : Flow<NavDirections> {
    override suspend fun collect(collector: FlowCollector<NavDirections>) {
        upstream.collect(MapToNavigationCollector(collector))
    }
}

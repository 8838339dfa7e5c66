/*
 * Replaces every upstream value, whatever its type, with an action-only navigation to the pickup
 * stations destination.
 */
package com.galvovik.wienzufuss.coupons.coupondetails

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galvovik.wienzufuss.R
import kotlinx.coroutines.flow.FlowCollector

class MapToNavigationCollector<T>(
    val downstream: FlowCollector<NavDirections>
) : FlowCollector<T> {

    /**
     * A new ActionOnlyNavDirections without arguments is built for each event.
     */
    override suspend fun emit(value: T) {
        downstream.emit(
            ActionOnlyNavDirections(R.id.action_details_to_pickup_stations)
        )
    }
}

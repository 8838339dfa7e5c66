/*
 * Replaces each incoming value with one fixed action-only navigation direction, emitted
 * downstream.
 */
package com.galvovik.wienzufuss.coupons.gastronomy.couponredeem

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galvovik.wienzufuss.R
import kotlinx.coroutines.flow.FlowCollector

public class NavigateCollector<T> public constructor(
	private val downstream: FlowCollector<NavDirections>,
) : FlowCollector<T> {

	override suspend fun emit(value: T) {
		// The direction carries no arguments; only the action id selects the destination.
		downstream.emit(ActionOnlyNavDirections(R.id.action_coupon_redeem_to_qrscan))
	}
}

/*
 * Turns each value, which must be a CharSequence, into a SubmitPin action holding its text as a
 * String.
 */
package com.galvovik.wienzufuss.coupons.gastronomy.couponredeem

import kotlinx.coroutines.flow.FlowCollector

public class PinInputCollector<T> public constructor(
	private val downstream: FlowCollector<CouponGastronomyRedeemViewModel.Action.SubmitPin>,
) : FlowCollector<T> {

	override suspend fun emit(value: T) {
		downstream.emit(CouponGastronomyRedeemViewModel.Action.SubmitPin((value as CharSequence).toString()))
	}
}

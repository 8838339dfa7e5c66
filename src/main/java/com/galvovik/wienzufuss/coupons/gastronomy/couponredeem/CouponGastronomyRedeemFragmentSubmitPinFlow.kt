/*
 * Exposes the source flow as a flow of SubmitPin actions by routing each value through a
 * PinInputCollector, which makes one action per value.
 */
package com.galvovik.wienzufuss.coupons.gastronomy.couponredeem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class CouponGastronomyRedeemFragmentSubmitPinFlow<T> public constructor(
	private val source: Flow<T>
) : Flow<CouponGastronomyRedeemViewModel.Action.SubmitPin> {

	override suspend fun collect(collector: FlowCollector<CouponGastronomyRedeemViewModel.Action.SubmitPin>) {
		source.collect(PinInputCollector(collector))
	}
}

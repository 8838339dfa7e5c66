/*
 * Filters submit events: each source value reaches the downstream collector only if the view
 * model's current state holds a non-empty pin.
 */
package com.galvovik.wienzufuss.coupons.gastronomy.couponredeem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class CouponGastronomyRedeemFragmentPinSubmitFlow<T> public constructor(
	private val source: Flow<T>,
	private val fragment: CouponGastronomyRedeemFragment,
) : Flow<Unit> {

	override suspend fun collect(collector: FlowCollector<Unit>) {
		source.collect(PinErrorCollector(collector, fragment))
	}
}

/*
 * Maps every source value, whatever it holds, to one fixed action-only navigation, emitting
 * exactly one direction per upstream value.
 */
package com.galvovik.wienzufuss.coupons.gastronomy.couponredeem

import androidx.navigation.NavDirections
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class CouponGastronomyRedeemFragmentQrScannerDirectionsFlow<out T> public constructor(
	private val source: Flow<T>,
) : Flow<NavDirections> {

	override suspend fun collect(collector: FlowCollector<NavDirections>) {
		source.collect(NavigateCollector(collector))
	}
}

/*
 * Exposes only the isLoading flag of a CouponEventRedeemViewModel state flow; map drops no
 * duplicates, so equal flags from distinct states repeat.
 */
package com.galvovik.wienzufuss.coupons.event.redeem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

class CouponEventRedeemFragmentLoadingFlow(
        val source: StateFlow<CouponEventRedeemViewModel.State>
) : Flow<Boolean> by source.map({ viewState ->
    viewState.isLoading
})

package com.galvovik.wienzufuss.coupons.couponredeemed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.b0

/**
 * Extracts [CouponRedeemedViewModel.State.redeemed].
 */
class CouponRedeemedFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapNotNullClosure1x2(
    private val upstream: b0<CouponRedeemedViewModel.State>
): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(RedeemedCollector(collector))
}

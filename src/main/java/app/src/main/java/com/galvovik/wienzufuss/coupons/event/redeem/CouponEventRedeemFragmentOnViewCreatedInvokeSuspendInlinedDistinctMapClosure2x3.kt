package com.galvovik.wienzufuss.coupons.event.redeem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.b0
import kotlinx.coroutines.flow.map

class CouponEventRedeemFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapClosure2x3(
        val source: b0<CouponEventRedeemViewModel.ViewState>
) : Flow<Boolean> by source.map({ viewState ->
    viewState.isLoading
})

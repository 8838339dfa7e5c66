package com.galvovik.wienzufuss.coupons.event.redeem

import com.galvovik.wienzufuss.core.model.coupons.VoucherPickupStation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.b0

class CouponEventRedeemFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapNotNullClosure2x1(
    source: b0<CouponEventRedeemViewModel.ViewState>
) : Flow<List<VoucherPickupStation>> {

    val upstream: Flow<CouponEventRedeemViewModel.ViewState> = source

    override suspend fun collect(collector: FlowCollector<List<VoucherPickupStation>>) {
        upstream.collect(
            DistinctMapNotNullCollector<CouponEventRedeemViewModel.ViewState>(collector)
        )
    }
}

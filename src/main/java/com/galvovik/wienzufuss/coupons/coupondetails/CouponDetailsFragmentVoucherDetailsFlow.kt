/*
 * Turns each upstream Unit event into the voucher details read from the fragment's view model at
 * that moment, emitting null when no coupon is loaded; MapToDetailsCollector does the mapping.
 */
package com.galvovik.wienzufuss.coupons.coupondetails

import com.galvovik.wienzufuss.core.model.coupons.VoucherDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CouponDetailsFragmentVoucherDetailsFlow(
    val upstream: Flow<Unit>,
    val fragment: CouponDetailsFragment
) : Flow<VoucherDetails?> {

    override suspend fun collect(collector: FlowCollector<VoucherDetails?>) {
        upstream.collect(MapToDetailsCollector(collector, fragment))
    }
}

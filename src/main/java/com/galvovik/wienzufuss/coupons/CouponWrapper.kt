/*
 * Wraps one voucher as a list entry drawn with the element view type; the click listener reads its
 * coupon.
 */
package com.galvovik.wienzufuss.coupons

import com.galvovik.wienzufuss.core.model.coupons.VoucherDetails

data class CouponWrapper(
        val coupon: VoucherDetails
) : CouponItemTypeProvider {
    override val viewType: CouponListAdapter.ViewType
        get() = CouponListAdapter.ViewType.VIEW_ELEMENT


}

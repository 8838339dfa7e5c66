/*
 * Events a coupon row reports to its listener; a click carries the coupon.
 */
package com.galvovik.wienzufuss.coupons

import com.galvovik.wienzufuss.core.model.coupons.VoucherDetails

sealed class CouponEvent {
    data class OnClickEvent(val coupon: VoucherDetails) : CouponEvent()
}

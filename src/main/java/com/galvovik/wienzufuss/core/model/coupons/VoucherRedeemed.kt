/*
 * Holds one redeemed voucher's code, creation time and optional redeem text.
 */
package com.galvovik.wienzufuss.core.model.coupons

import org.threeten.bp.LocalDateTime

data class VoucherRedeemed(
    val id: Int,
    val code: String,
    val createdAt: LocalDateTime,
    val redeemText: String?
)

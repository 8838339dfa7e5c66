/*
 * Holds one voucher's data, with its creation time as a ThreeTen LocalDateTime that has no time
 * zone.
 */
package com.galvovik.wienzufuss.core.model.coupons

import org.threeten.bp.LocalDateTime

data class Voucher(
    val id: Int,
    val createdAt: LocalDateTime,
    val name: String,
    val title: String,
    val type: VoucherType,
    val listImageUrl: String,
    val redeemed: Boolean,
    val published: VoucherPublished,
    val contingent: Int,
)

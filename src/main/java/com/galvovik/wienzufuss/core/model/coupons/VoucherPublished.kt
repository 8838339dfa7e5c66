/*
 * Holds a voucher's publication window; isValid in VoucherDetails checks only until.
 */
package com.galvovik.wienzufuss.core.model.coupons

import org.threeten.bp.LocalDateTime

data class VoucherPublished(
    val from: LocalDateTime,
    val until: LocalDateTime
)

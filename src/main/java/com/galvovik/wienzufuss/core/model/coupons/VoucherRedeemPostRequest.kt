/*
 * Carries the fields of a redeem request; each one is optional and defaults to null.
 */
package com.galvovik.wienzufuss.core.model.coupons

import com.galvovik.wienzufuss.core.model.user.Address

data class VoucherRedeemPostRequest(
    val code: String? = null,
    val email: String? = null,
    val pickupStationId: Int? = null,
    val address: Address? = null,
)

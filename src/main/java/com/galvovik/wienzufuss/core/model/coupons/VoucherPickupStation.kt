/*
 * Describes a pickup station with a structured address and a separate override string.
 */
package com.galvovik.wienzufuss.core.model.coupons

data class VoucherPickupStation(
    val id: Int,
    val name: String,
    val address: VoucherPickupStationAddress,
    val addressStringOverride: String
)

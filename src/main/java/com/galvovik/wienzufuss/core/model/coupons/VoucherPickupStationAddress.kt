/*
 * Holds the zip, city and street of a pickup station address.
 */
package com.galvovik.wienzufuss.core.model.coupons

data class VoucherPickupStationAddress(
    val zip: String,
    val city: String,
    val street: String
)

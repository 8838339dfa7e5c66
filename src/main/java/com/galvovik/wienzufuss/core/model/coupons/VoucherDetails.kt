/*
 * Holds the data for one voucher, and isValid decides whether the voucher can still be offered
 * from its publication end and remaining contingent.
 */
package com.galvovik.wienzufuss.core.model.coupons

import org.threeten.bp.LocalDateTime

data class VoucherDetails(
    val id: Int,
    val createdAt: LocalDateTime,
    val name: String,
    val title: String,
    val iban: String?,
    val bankAccount: String?,
    val type: VoucherType,
    val description: String,
    val contingent: Int,
    val hasCodes: Boolean,
    val redeemed: Int,
    val requiredSteps: Int,
    val code: String,
    val published: VoucherPublished,
    val headerImageUrl: String,
    val listImageUrl: String,
    val pickupStations: List<VoucherPickupStation>?,
    val pickupStation: VoucherPickupStation?,
    val redeemedVoucher: VoucherRedeemed?
) {
    val isValid: Boolean
        get() {
            // Compared with the current local time on each read, so the result can change between
            // calls.
            val notExpired = published.until.isAfter(LocalDateTime.now())
            // Donations skip the count; others need stock left, e.g. contingent 10, redeemed 10
            // gives 0 and fails.
            val hasEnoughItems = type == VoucherType.Donation || (type != VoucherType.Donation && contingent - redeemed > 0)
            return notExpired && hasEnoughItems
        }
}

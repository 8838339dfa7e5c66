/*
 * Holds the in-memory state of one voucher redemption flow, next to API calls that list, fetch and
 * redeem vouchers. Picking a new voucher through the voucher setter resets every per-redemption
 * field. A successful redemption raises a counter kept in local storage, and
 * getRedeemedCouponCount reads that stored value directly, so it does not depend on this instance.
 */
package com.galvovik.wienzufuss.core.repo

import com.galvovik.wienzufuss.core.local.LocalStorage
import com.galvovik.wienzufuss.core.model.coupons.CouponRedeemType
import com.galvovik.wienzufuss.core.model.coupons.VoucherDetails
import com.galvovik.wienzufuss.core.model.coupons.VoucherRedeemPostRequest
import com.galvovik.wienzufuss.core.model.coupons.VoucherRedeemed
import com.galvovik.wienzufuss.core.model.user.Address
import com.galvovik.wienzufuss.core.remote.WienZuFussApiWrapper

internal class CouponRepoImpl(
    private val wienZuFussApi: WienZuFussApiWrapper,
    private val database: LocalStorage
) : CouponRepository {

    override var couponCode: String? = null

    override var email: String? = null

    override var selectedId: Int? = null

    override fun getRedeemedCouponCount(): Int = database.redeemedCouponCount

    // Choosing a voucher clears everything entered for the previous one.
    override var voucher: VoucherDetails? = null
        set(value) = run {
            // The reset below runs on every assignment, even when the same voucher or null is
            // assigned again.
            field = value
            selectedId = null
            couponCode = null
            email = null
            redeemType = null
            address = null
        }

    override var address: Address? = null

    override var redeemType: CouponRedeemType? = null

    /**
     * A null id is passed on to the wrapper as is; this method does no check of its own.
     */
    override suspend fun getVoucherDetails(voucherId: Int?): Result<VoucherDetails> {
        return wienZuFussApi.getVoucher(voucherId)
    }

    override suspend fun getVouchers(): Result<List<VoucherDetails>> {
        return wienZuFussApi.getVouchers()
    }

    override suspend fun redeemVoucher(voucherId: Int, request: VoucherRedeemPostRequest): Result<VoucherRedeemed> {
        val result = wienZuFussApi.postVoucherRedeem(voucherId, request)
        // Only successes are counted. For example, two successes and one failure raise the stored
        // count by exactly 2, and the Result is returned either way.
        if ( result.isSuccess ) {
            database.redeemedCouponCount += 1
        }
        return result
    }
}

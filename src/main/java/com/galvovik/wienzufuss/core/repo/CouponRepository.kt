/*
 * Combines mutable fields that callers set and read (redeem type, e-mail, coupon code, selected
 * id, address, voucher) with suspend calls that list, load and redeem vouchers, each returning a
 * Result.
 */
package com.galvovik.wienzufuss.core.repo

import com.galvovik.wienzufuss.core.model.coupons.CouponRedeemType
import com.galvovik.wienzufuss.core.model.coupons.VoucherDetails
import com.galvovik.wienzufuss.core.model.coupons.VoucherRedeemPostRequest
import com.galvovik.wienzufuss.core.model.coupons.VoucherRedeemed
import com.galvovik.wienzufuss.core.model.user.Address

interface CouponRepository {
    var redeemType: CouponRedeemType?

    var email: String?

    var couponCode: String?

    var selectedId: Int?

    var address: Address?

    fun getRedeemedCouponCount(): Int

    suspend fun getVouchers(): Result<List<VoucherDetails>>

    /**
     * voucherId is nullable here but not in redeemVoucher.
     */
    suspend fun getVoucherDetails(voucherId: Int?): Result<VoucherDetails>

    var voucher: VoucherDetails?

    suspend fun redeemVoucher(voucherId: Int, request: VoucherRedeemPostRequest): Result<VoucherRedeemed>
}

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

    private var couponTitle: String? = null

    private var couponCode: String? = null

    private var selectedId: Int? = null

    override val couponCount: Int
        get() = database.badgeCount

    // Choosing a voucher clears everything entered for the previous one.
    private var selectedVoucher: VoucherDetails? = null
        set(value) = run {
            field = value
            selectedId = null
            couponTitle = null
            couponCode = null
            redeemType = null
            address = null
        }

    private var address: Address? = null

    private var redeemType: CouponRedeemType? = null

    override suspend fun getVoucher(id: Int?): Result<VoucherDetails?> {
        return wienZuFussApi.getVoucher(id)
    }

    override suspend fun listVouchers(): Result<List<VoucherDetails>?> {
        return wienZuFussApi.getVouchers()
    }

    override suspend fun postVoucherRedeemed(voucherId: Int, request: VoucherRedeemPostRequest): Result<VoucherRedeemed?> {
        val result = wienZuFussApi.postVoucherRedeem(voucherId, request)
        if ( result.isSuccess ) {
            database.badgeCount += 1
        }
        return result
    }

    override fun setRedeemType(couponType: CouponRedeemType) {
        this.redeemType = couponType
    }

    override fun getAddress(): Address? {
        return address
    }

    override fun getRedeemType(): CouponRedeemType? {
        return redeemType
    }

    override fun getCouponCode(): String? {
        return couponCode
    }

    override fun setCouponCode(couponCode: String?) {
        this.couponCode = couponCode
    }

    override fun getVoucher(): VoucherDetails? {
        return selectedVoucher
    }

    override fun getCouponTitle(): String? {
        return couponTitle
    }

    override fun setVoucher(voucher: VoucherDetails?) {
        this.selectedVoucher = voucher
    }

    override fun setAddress(address: Address?) {
        this.address = address
    }

    override fun getSelectedId(): Int? {
        return selectedId
    }

    override fun setCouponTitle(couponTitle: String?) {
        this.couponTitle = couponTitle
    }

    override fun setSelectedId(selectedId: Int?) {
        this.selectedId = selectedId
    }

}

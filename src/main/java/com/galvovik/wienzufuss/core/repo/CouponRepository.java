package com.galvovik.wienzufuss.core.repo;

import com.galvovik.wienzufuss.core.model.coupons.CouponRedeemType;
import com.galvovik.wienzufuss.core.model.coupons.VoucherDetails;
import com.galvovik.wienzufuss.core.model.coupons.VoucherRedeemPostRequest;
import com.galvovik.wienzufuss.core.model.coupons.VoucherRedeemed;
import com.galvovik.wienzufuss.core.model.user.Address;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public interface CouponRepository {
    CouponRedeemType getRedeemType();

    void setRedeemType(CouponRedeemType redeemType);

    String getCouponCode();

    void setCouponCode(String couponCode);

    String getCouponTitle();

    void setCouponTitle(String couponTitle);

    Integer getSelectedId();

    void setSelectedId(Integer selectedId);

    Address getAddress();

    void setAddress(Address address);

    int getCouponCount();

    Object getVouchers(Continuation<? super Result<? extends List<VoucherDetails>>> continuation);

    Object getVoucherDetails(Integer voucherId, Continuation<? super Result<VoucherDetails>> continuation);

    VoucherDetails getVoucher();

    void setVoucher(VoucherDetails voucher);

    Object redeemVoucher(int voucherId, VoucherRedeemPostRequest request, Continuation<? super Result<VoucherRedeemed>> continuation);
}

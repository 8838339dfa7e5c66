package com.galvovik.wienzufuss.coupons;

public interface CouponItemTypeProvider {
    CouponListAdapter.ViewType getViewType();
}

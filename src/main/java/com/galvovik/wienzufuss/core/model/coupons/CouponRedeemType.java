/*
 * Four redeem kinds; ordinal() follows declaration order, from CODE at 0 to ADDRESS at 3.
 */
package com.galvovik.wienzufuss.core.model.coupons;

public enum CouponRedeemType {
    CODE,
    EMAIL,
    PICKUPSTATION,
    ADDRESS,
}

package com.galvovik.wienzufuss.coupons.event.redeem

import androidx.fragment.app.Fragment
import androidx.navigation.y_2

class CouponEventRedeemFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val owner: CouponEventRedeemFragmentSpecialInlinedViewModelDefaultClosure
) : () -> Any? {
    override fun invoke(): Any? {
        return y_2.L(
            fragment,
            null,
            null,
            owner,
            CouponEventRedeemViewModel::class,
            null
        )
    }
}

package com.galvovik.wienzufuss.coupons.event.redeem

import android.content.ComponentCallbacks
import androidx.navigation.y_2
import c8.f0_2

class CouponEventRedeemFragmentSpecialInlinedInjectDefaultClosure(private val callbacks: ComponentCallbacks) : () -> Any? {
    override fun invoke(): Any? {
        return (y_2.J(callbacks).a as f0_2).a().a(null, CouponEventRedeemAdapter::class, null)
    }
}

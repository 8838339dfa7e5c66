package com.galvovik.wienzufuss.coupons.event.redeem

import androidx.fragment.app.Fragment

class CouponEventRedeemFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : () -> Any? {
    override fun invoke(): Any? {
        return ed.a_2(fragment.w(), fragment)
    }
}

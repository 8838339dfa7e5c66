package com.galvovik.wienzufuss.coupons.coupondetails

import androidx.fragment.app.Fragment

class CouponDetailsFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : () -> Any {
    override fun invoke(): Any = ed.a_2(fragment.w(), fragment)
}

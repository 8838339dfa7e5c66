package com.galvovik.wienzufuss.coupons.couponredeemed

import androidx.fragment.app.Fragment

/**
 * Supplies the view-model owner for [fragment].
 */
class CouponRedeemedFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment): () -> ed.a_2 {
    override fun invoke(): ed.a_2 = ed.a_2(fragment.w(), fragment)
}

package com.galvovik.wienzufuss.coupons.couponredeemed

import androidx.fragment.app.Fragment
import androidx.navigation.y_2

/**
 * Resolves the [CouponRedeemedViewModel] for [fragment].
 */
class CouponRedeemedFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val owner: CouponRedeemedFragmentSpecialInlinedViewModelDefaultClosure
): () -> CouponRedeemedViewModel {
    override fun invoke(): CouponRedeemedViewModel =
        y_2.L(fragment, null, null, owner, CouponRedeemedViewModel::class, null)
}

package com.galvovik.wienzufuss.coupons.coupondetails

import androidx.fragment.app.Fragment
import androidx.navigation.y_2

class CouponDetailsFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val storeOwnerProvider: CouponDetailsFragmentSpecialInlinedViewModelDefaultClosure
) : () -> Any {

    private val qualifier: nd.a_2? = null
    private val state: (() -> Any)? = null
    private val parameters: (() -> Any)? = null

    override fun invoke(): Any = y_2.L(
        fragment, qualifier, state, storeOwnerProvider,
        CouponDetailsViewModel::class, parameters
    )
}

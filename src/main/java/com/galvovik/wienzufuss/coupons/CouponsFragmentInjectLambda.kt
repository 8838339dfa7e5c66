package com.galvovik.wienzufuss.coupons

import android.content.ComponentCallbacks
import androidx.navigation.y_2
import c8.f0_2
import nd.a_2

class CouponsFragmentInjectLambda(
        private val callbacks: ComponentCallbacks
) : () -> CouponListAdapter {
    private val qualifier: a_2? = null
    private val parameters: (() -> md.a_2)? = null

    // Resolves the adapter from the root scope.
    override operator fun invoke(): CouponListAdapter =
            (y_2.J(callbacks).a as f0_2).a().a(parameters, CouponListAdapter::class, qualifier)
}

/*
 * Supplies a CouponEventRedeemAdapter from Koin on each invocation, through the callbacks' Koin
 * container.
 */
package com.galvovik.wienzufuss.coupons.event.redeem

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin

class CouponEventRedeemFragmentCouponEventRedeemAdapterLookup(private val callbacks: ComponentCallbacks) : () -> Any? {
    override fun invoke(): Any? {
        // Null qualifier and parameters select the unqualified factory binding, so each call
        // yields a new adapter.
        return callbacks.getKoin().get(CouponEventRedeemAdapter::class, null, null)
    }
}

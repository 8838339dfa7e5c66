/*
 * Resolves the coupon-redeemed view model for the fragment through Koin, using the supplied owner
 * function.
 */
package com.galvovik.wienzufuss.coupons.couponredeemed

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Resolves the [CouponRedeemedViewModel] for [fragment].
 */
class CouponRedeemedFragmentViewModelLookup(
    private val fragment: Fragment,
    private val owner: CouponRedeemedFragmentViewModelOwner
): () -> CouponRedeemedViewModel {
    /**
     * The qualifier and parameters are null, so Koin uses the module's default view-model
     * definition.
     */
    override fun invoke(): CouponRedeemedViewModel =
        fragment.getViewModel(null, owner, null)
}

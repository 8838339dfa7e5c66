/*
 * Turns view-model effects into UI. An Error effect is shown through the fragment's error display
 * with its throwable and a null second argument, and every other effect is ignored.
 */
package com.galvovik.wienzufuss.coupons.coupondetails

import com.galvovik.wienzufuss.base.ui.showError

internal class CouponDetailsFragmentEffectHandler(
    private val fragment: CouponDetailsFragment
) : suspend (CouponDetailsViewModel.Effect) -> Unit {

    override suspend fun invoke(effect: CouponDetailsViewModel.Effect) {
        when (effect) {
            is CouponDetailsViewModel.Effect.Error -> {
                fragment.showError(effect.throwable, null)
            }
            else -> {}
        }
    }
}

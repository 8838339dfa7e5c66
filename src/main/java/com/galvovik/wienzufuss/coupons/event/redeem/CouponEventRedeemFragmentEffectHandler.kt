/*
 * Reacts to one-off redeem effects on the fragment: a finished redemption navigates to the success
 * destination, while an error is shown through the shared error display.
 */
package com.galvovik.wienzufuss.coupons.event.redeem

import com.galvovik.wienzufuss.base.ui.showError
import com.galvovik.wienzufuss.R

/**
 * Implements a suspending function type, so an instance is called like a function with each
 * effect.
 */
internal class CouponEventRedeemFragmentEffectHandler(
        private val fragment: CouponEventRedeemFragment) : suspend (CouponEventRedeemViewModel.Effect) -> Unit {

    override suspend operator fun invoke(effect: CouponEventRedeemViewModel.Effect) {
        when (effect) {
            is CouponEventRedeemViewModel.Effect.DoneEffect -> fragment.navController.navigate(R.id.action_nav_to_success)
            is CouponEventRedeemViewModel.Effect.Error -> fragment.showError(effect.throwable, null)
        }
    }
}

package com.galvovik.wienzufuss.coupons.event.redeem

import androidx.appcompat.widget.a1_2
import com.galvovik.wienzufuss.R
import utils.FragmentUtils

internal class CouponEventRedeemFragmentOnViewCreatedClosure2x9(
        private val fragment: CouponEventRedeemFragment) : suspend (CouponEventRedeemViewModel.Effect) -> Unit {

    override suspend operator fun invoke(effect: CouponEventRedeemViewModel.Effect) {
        when (effect) {
            is CouponEventRedeemViewModel.Effect.DoneEffect -> a1_2.h(R.id.action_nav_to_success, fragment.navController)
            is CouponEventRedeemViewModel.Effect.ErrorEffect -> FragmentUtils.handleError(fragment, effect.throwable, null)
        }
    }
}

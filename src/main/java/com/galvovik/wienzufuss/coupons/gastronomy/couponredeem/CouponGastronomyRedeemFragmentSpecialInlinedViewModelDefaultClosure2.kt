package com.galvovik.wienzufuss.coupons.gastronomy.couponredeem

import androidx.fragment.app.Fragment
import androidx.navigation.y_2

public class CouponGastronomyRedeemFragmentSpecialInlinedViewModelDefaultClosure2(
	private val fragment: Fragment,
	private val owner: CouponGastronomyRedeemFragmentSpecialInlinedViewModelDefaultClosure,
) : () -> Any {

	// Resolves the view model without qualifier, state or parameters.
	override fun invoke(): Any = y_2.L(fragment, null, null, owner, CouponGastronomyRedeemViewModel::class, null)
}

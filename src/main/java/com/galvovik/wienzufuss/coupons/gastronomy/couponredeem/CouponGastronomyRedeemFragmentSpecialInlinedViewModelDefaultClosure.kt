package com.galvovik.wienzufuss.coupons.gastronomy.couponredeem

import androidx.fragment.app.Fragment

public class CouponGastronomyRedeemFragmentSpecialInlinedViewModelDefaultClosure(
	private val fragment: Fragment,
) : () -> ed.a_2 {

	override fun invoke(): ed.a_2 = ed.a_2(fragment.viewModelStore, fragment)
}

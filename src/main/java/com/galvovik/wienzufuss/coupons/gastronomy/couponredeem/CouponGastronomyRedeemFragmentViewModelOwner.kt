/*
 * Builds, on each call, a Koin view model owner that uses the given fragment for both arguments.
 */
package com.galvovik.wienzufuss.coupons.gastronomy.couponredeem

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

public class CouponGastronomyRedeemFragmentViewModelOwner(
	private val fragment: Fragment,
) : () -> ViewModelOwner {

	override fun invoke(): ViewModelOwner = ViewModelOwner(fragment, fragment)
}

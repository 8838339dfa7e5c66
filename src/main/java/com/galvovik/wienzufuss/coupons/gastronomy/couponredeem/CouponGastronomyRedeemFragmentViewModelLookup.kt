/*
 * On each call resolves the redeem view model through Koin for the fragment, with the supplied
 * owner function choosing which store keeps the instance.
 */
package com.galvovik.wienzufuss.coupons.gastronomy.couponredeem

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

public class CouponGastronomyRedeemFragmentViewModelLookup(
	private val fragment: Fragment,
	private val owner: CouponGastronomyRedeemFragmentViewModelOwner,
) : () -> CouponGastronomyRedeemViewModel {

	// Resolves the view model without qualifier, state or parameters.
	override fun invoke(): CouponGastronomyRedeemViewModel = fragment.getViewModel(null, owner, null)
}

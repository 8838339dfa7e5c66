/*
 * Gives Koin the factories for the redeem fragment and its view model.
 */
package com.galvovik.wienzufuss.coupons.gastronomy.couponredeem

import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import com.galvovik.wienzufuss.core.repo.CouponRepository
import org.koin.dsl.module

// Registers the redeem fragment and its view model.
public val couponGastronomyRedeemModule = module {
	fragment {
		CouponGastronomyRedeemFragment()
	}

	viewModel {
		// CouponRepository is not declared here, so another loaded module must provide it or
		// creation fails.
		CouponGastronomyRedeemViewModel(
			get<CouponRepository>()
		)
	}
}

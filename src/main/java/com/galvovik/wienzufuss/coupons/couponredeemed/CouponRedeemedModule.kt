/*
 * Declares the Koin definitions for the coupon-redeemed screen.
 */
package com.galvovik.wienzufuss.coupons.couponredeemed

import com.galvovik.wienzufuss.core.repo.CouponRepository
import org.koin.androidx.viewmodel.dsl.viewModel

val couponRedeemedModule = org.koin.dsl.module {
    // Because this is a factory, every lookup creates a new fragment.
    factory {
        CouponRedeemedFragment()
    }
    viewModel {
        // Koin resolves the repository from whichever loaded module provides it.
        CouponRedeemedViewModel(
            get<CouponRepository>()
        )
    }
}

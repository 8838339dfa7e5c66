/*
 * Registers the coupon details fragment and its view model with Koin, resolving both repository
 * arguments by type.
 */
package com.galvovik.wienzufuss.coupons.coupondetails

import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val couponDetailsModule = module {
    fragment { CouponDetailsFragment() }

    viewModel { CouponDetailsViewModel(get(), get()) }
}

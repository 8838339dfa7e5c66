/*
 * Declares the coupons screen to Koin: the fragment, its view model built with the graph's
 * CouponRepository, and a new adapter for each request.
 */
package com.galvovik.wienzufuss.coupons

import org.koin.androidx.fragment.dsl.fragment
import com.galvovik.wienzufuss.core.repo.CouponRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val couponsModule = module {
    fragment { CouponsFragment() }
    viewModel { CouponsViewModel(get<CouponRepository>()) }
    factory { CouponListAdapter() }
}

/*
 * Registers the pickup-stations fragment, its view model (Koin resolves the CouponRepository
 * argument through get()) and the adapter, which is created anew on each request.
 */
package com.galvovik.wienzufuss.coupons.gastronomy.pickupstations

import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val couponPickupStationsModule = module {

    fragment {
        CouponPickupStationsFragment()
    }
    viewModel {
        CouponPickupStationsViewModel(get())
    }

    factory {
        CouponPickupStationsAdapter()
    }
}

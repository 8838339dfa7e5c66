/*
 * Registers the scanner fragment and its view model with Koin, building the view model from one
 * injected dependency.
 */
package com.galvovik.wienzufuss.coupons.gastronomy.qrscanner

import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val couponQrScannerModule =
    module {
        fragment { CouponQrScannerFragment() }
        viewModel { CouponQrScannerViewModel(get()) }
    }

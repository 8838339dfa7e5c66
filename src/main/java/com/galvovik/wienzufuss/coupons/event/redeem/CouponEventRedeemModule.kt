/*
 * Declares the Koin bindings for coupon event redemption: the fragment, a view model built from
 * the user and coupon repositories resolved from the container, and a new adapter per request.
 */
package com.galvovik.wienzufuss.coupons.event.redeem

import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import com.galvovik.wienzufuss.core.repo.CouponRepository
import com.galvovik.wienzufuss.core.repo.UserRepository
import org.koin.dsl.module

val couponEventRedeemModule = module {
    fragment {
        CouponEventRedeemFragment()
    }

    viewModel {
        CouponEventRedeemViewModel(
            get<UserRepository>(),
            get<CouponRepository>()
        )
    }

    factory {
        CouponEventRedeemAdapter()
    }
}

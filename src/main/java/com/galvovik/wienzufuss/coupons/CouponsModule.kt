package com.galvovik.wienzufuss.coupons

import androidx.activity.q_2
import com.galvovik.wienzufuss.core.repo.CouponRepository

val couponsModule = q_2.L {
    fragment { CouponsFragment() }
    viewModel { CouponsViewModel(get<CouponRepository>()) }
    factory { CouponListAdapter() }
}

package com.galvovik.wienzufuss.coupons.event.redeem

import androidx.activity.q_2
import androidx.navigation.y_2
import com.galvovik.wienzufuss.core.repo.CouponRepository
import com.galvovik.wienzufuss.core.repo.UserRepository
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import t5.d0_2

val couponEventRedeemModule = q_2.L(false, {
    val fragmentFactory: org.koin.core.scope.a_2.(md.a_2) -> CouponEventRedeemFragment = {
        CouponEventRedeemFragment()
    }
    val fragmentOptions = this.a(false)
    val scopeQualifier = this.a
    val fragmentDefinition = BeanDefinition(
        scopeQualifier, CouponEventRedeemFragment::class, fragmentFactory, Kind.Factory, emptyList(), fragmentOptions
    )
    val definitions = this.d
    y_2.d(definitions, fragmentDefinition)

    val viewModelFactory: org.koin.core.scope.a_2.(md.a_2) -> CouponEventRedeemViewModel = {
        CouponEventRedeemViewModel(
            this.a(null, CouponRepository::class, null) as CouponRepository,
            this.a(null, UserRepository::class, null) as UserRepository
        )
    }
    val viewModelOptions = this.a(false)
    val viewModelDefinition = BeanDefinition(
        scopeQualifier, CouponEventRedeemViewModel::class, viewModelFactory, Kind.Factory, emptyList(), viewModelOptions
    )
    y_2.d(definitions, viewModelDefinition)
    // Marks the definition as a view model.
    d0_2.i(viewModelDefinition)

    val adapterFactory: org.koin.core.scope.a_2.(md.a_2) -> CouponEventRedeemAdapter = {
        CouponEventRedeemAdapter()
    }
    val adapterOptions = this.a(false)
    y_2.d(
        definitions,
        BeanDefinition(scopeQualifier, CouponEventRedeemAdapter::class, adapterFactory, Kind.Factory, emptyList(), adapterOptions)
    )
}, 3)

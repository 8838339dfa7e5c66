package com.galvovik.wienzufuss.coupons.gastronomy.couponredeem

import androidx.activity.q_2
import androidx.navigation.y_2
import com.galvovik.wienzufuss.core.repo.CouponRepository
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.scope.Scope
import t5.d0_2

// Registers the redeem fragment and its view model.
public val couponGastronomyRedeemModule: ld.a_2 = q_2.L(false, { module: ld.a_2 ->
	y_2.d(
		module.d,
		BeanDefinition<CouponGastronomyRedeemFragment>(
			module.a,
			CouponGastronomyRedeemFragment::class,
			{ _: Scope, _: md.a_2 -> CouponGastronomyRedeemFragment() },
			Kind.Factory,
			emptyList<KClass<*>>(),
			module.a(false),
		)
	)

	val viewModelDefinition = BeanDefinition<CouponGastronomyRedeemViewModel>(
		module.a,
		CouponGastronomyRedeemViewModel::class,
		{ scope: Scope, _: md.a_2 ->
			CouponGastronomyRedeemViewModel(scope.a(
				null,
				CouponRepository::class,
				null,
			)) },
		Kind.Factory,
		emptyList<KClass<*>>(),
		module.a(false),
	)
	y_2.d(module.d, viewModelDefinition)
	// Marks the definition as a view model.
	d0_2.i(viewModelDefinition)
}, 3)

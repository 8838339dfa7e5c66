package com.galvovik.wienzufuss.ranking

import androidx.activity.q_2
import androidx.navigation.y_2
import com.galvovik.wienzufuss.core.repo.ChallengeRepository
import com.galvovik.wienzufuss.core.repo.RankingRepository
import com.galvovik.wienzufuss.core.repo.UserRepository
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import t5.d0_2

val rankingModule: ld.a_2 = q_2.L(false, { module: ld.a_2 ->
    // Fragment factory definition
    val fragmentFactory: (org.koin.core.scope.a_2, md.a_2) -> RankingFragment = { _, _ -> RankingFragment() }
    val fragmentOptions = module.a(false)
    val scopeQualifier = module.a
    val secondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
    val kind = Kind.Factory
    val fragmentDefinition = BeanDefinition(scopeQualifier, RankingFragment::class, fragmentFactory, kind, secondaryTypes, fragmentOptions)
    val definitions = module.d
    y_2.d(definitions, fragmentDefinition)

    // View model factory definition, flagged as view model
    val viewModelFactory: (org.koin.core.scope.a_2, md.a_2) -> RankingViewModel = { scope, _ ->
        RankingViewModel(
            scope.a(null, RankingRepository::class, null),
            scope.a(null, UserRepository::class, null),
            scope.a(null, ChallengeRepository::class, null)
        )
    }
    val viewModelOptions = module.a(false)
    val viewModelDefinition = BeanDefinition(scopeQualifier, RankingViewModel::class, viewModelFactory, kind, secondaryTypes, viewModelOptions)
    y_2.d(definitions, viewModelDefinition)
    d0_2.i(viewModelDefinition)
}, 3)

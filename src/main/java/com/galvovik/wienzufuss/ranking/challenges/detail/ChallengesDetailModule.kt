package com.galvovik.wienzufuss.ranking.challenges.detail

import androidx.activity.q_2
import androidx.navigation.y_2
import com.galvovik.wienzufuss.core.repo.ChallengeRepository
import com.galvovik.wienzufuss.core.repo.NotificationRepository
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.scope.Scope
import t5.d0_2

val challengesDetailModule: ld.a_2 = q_2.L(false, { module: ld.a_2 ->
    val fragmentDefinitionFn: Scope.(md.a_2) -> ChallengesDetailFragment = { _: md.a_2 -> ChallengesDetailFragment() }
    val fragmentOptions = module.a(false)
    val rootQualifier = module.a
    val secondaryTypes = emptyList<Any>()
    val kind = Kind.Factory
    val fragmentDefinition = BeanDefinition(
        rootQualifier,
        ChallengesDetailFragment::class,
        fragmentDefinitionFn,
        kind,
        secondaryTypes,
        fragmentOptions
    )
    val definitions = module.d
    y_2.d(definitions, fragmentDefinition)

    // repositories come from the scope, the challenge id from the first parameter
    val viewModelDefinitionFn: Scope.(md.a_2) -> ChallengesDetailViewModel = { params: md.a_2 ->
        val challengeId = (params.a(Int::class) as Number).toInt()
        ChallengesDetailViewModel(
            challengeRepository = this.a(null, ChallengeRepository::class, null),
            notificationRepo = this.a(null, NotificationRepository::class, null),
            challengeId = challengeId
        )
    }
    val viewModelOptions = module.a(false)
    val viewModelDefinition = BeanDefinition(
        rootQualifier,
        ChallengesDetailViewModel::class,
        viewModelDefinitionFn,
        kind,
        secondaryTypes,
        viewModelOptions
    )
    y_2.d(definitions, viewModelDefinition)
    d0_2.i(viewModelDefinition)
}, 3)

package com.galvovik.wienzufuss.feedback

import androidx.activity.q_2
import androidx.navigation.y_2
import com.galvovik.wienzufuss.core.repo.UserRepository
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import t5.DefinitionUtil

val feedbackModule = q_2.L(false, {
    // Fragment factory definition
    val fragmentOptions = createOptions(false)
    val fragmentDefinition = BeanDefinition(
        scopeQualifier,
        FeedbackFragment::class,
        { FeedbackFragment() },
        Kind.Factory,
        emptyList(),
        fragmentOptions
    )
    y_2.d(definitions, fragmentDefinition)

    // View model factory definition
    val viewModelOptions = createOptions(false)
    val viewModelDefinition = BeanDefinition(
        scopeQualifier,
        FeedbackViewModel::class,
        { FeedbackViewModel(a(null, UserRepository::class, null) as UserRepository) },
        Kind.Factory,
        emptyList(),
        viewModelOptions
    )
    y_2.d(definitions, viewModelDefinition)
    DefinitionUtil.markAsViewModel(viewModelDefinition)
}, 3)

package com.galvovik.wienzufuss.authenticate.register

import androidx.activity.q_2
import androidx.navigation.y_2
import com.galvovik.wienzufuss.core.repo.UserRepository
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import t5.d0_2

val registerModule = q_2.L(false, {
    // Factory definition for the fragment
    val fragmentOptions = a(false)
    val fragmentDefinition = BeanDefinition(
        a,
        RegisterFragment::class,
        { RegisterFragment() },
        Kind.Factory,
        emptyList(),
        fragmentOptions
    )
    y_2.d(d, fragmentDefinition)
    // View model definition, created with the RegisterMode passed as parameter
    val viewModelDefinition = BeanDefinition(
        a,
        RegisterViewModel::class,
        { params ->
            val mode = params.a(RegisterMode::class) as RegisterMode
            RegisterViewModel(a(null, UserRepository::class, null) as UserRepository, mode)
        },
        Kind.Factory,
        emptyList(),
        a(false)
    )
    y_2.d(d, viewModelDefinition)
    d0_2.i(viewModelDefinition)
}, 3)

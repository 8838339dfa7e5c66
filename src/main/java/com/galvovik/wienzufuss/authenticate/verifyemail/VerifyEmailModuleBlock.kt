package com.galvovik.wienzufuss.authenticate.verifyemail

import androidx.navigation.y_2
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import t5.d0_2
import ld.a_2

// Registers VerifyEmailViewModel as a view model factory definition.
internal object VerifyEmailModuleBlock : (a_2) -> Unit {
    override fun invoke(
        module: a_2,
    ) {
        module.run {
            val options = a(false)
            val definition = BeanDefinition(
                a,
                VerifyEmailViewModel::class,
                VerifyEmailViewModelFactory,
                Kind.Factory,
                emptyList(),
                options,
            )
            y_2.d(
                d,
                definition,
            )
            d0_2.i(
                definition
            )
        }
    }
}

/*
 * Applied to the module when verifyEmailModule is built; it adds one viewModel definition whose
 * instances come from VerifyEmailViewModelFactory.
 */
package com.galvovik.wienzufuss.authenticate.verifyemail

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

// Registers VerifyEmailViewModel as a view model factory definition.
internal object VerifyEmailModuleBlock : (Module) -> Unit {
    override fun invoke(
        module: Module,
    ) {
        module.run {
            viewModel(
                definition = VerifyEmailViewModelFactory,
            )
        }
    }
}

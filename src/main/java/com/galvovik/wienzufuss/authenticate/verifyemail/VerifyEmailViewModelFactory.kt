/*
 * Builds VerifyEmailViewModel when Koin resolves it: takes UserRepository from the resolving scope
 * and passes it in, ignoring the parameters holder.
 */
package com.galvovik.wienzufuss.authenticate.verifyemail

import com.galvovik.wienzufuss.core.repo.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VerifyEmailViewModelFactory : (Scope, ParametersHolder) -> VerifyEmailViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): VerifyEmailViewModel {

        // Koin throws here if no UserRepository definition is reachable from this scope; no
        // qualifier or parameters are used.
        val userRepository: UserRepository = scope.get(
            UserRepository::class,
            null,
            null,
        )

        return VerifyEmailViewModel(
            userRepo = userRepository,
        )
    }
}

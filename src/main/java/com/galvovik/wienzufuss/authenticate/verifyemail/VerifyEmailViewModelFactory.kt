package com.galvovik.wienzufuss.authenticate.verifyemail

import com.galvovik.wienzufuss.core.repo.UserRepository

internal object VerifyEmailViewModelFactory : (org.koin.core.scope.a_2, md.a_2) -> VerifyEmailViewModel {
    override fun invoke(
        scope: org.koin.core.scope.a_2,
        parameters: md.a_2,
    ): VerifyEmailViewModel {

        val userRepository: UserRepository = scope.a(
            null,
            UserRepository::class,
            null,
        )

        return VerifyEmailViewModel(
            userRepository = userRepository,
        )
    }
}

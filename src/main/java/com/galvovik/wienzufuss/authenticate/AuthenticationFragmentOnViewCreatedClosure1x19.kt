package com.galvovik.wienzufuss.authenticate

internal class AuthenticationFragmentOnViewCreatedClosure1x19(
    private val fragment: AuthenticationFragment
) : suspend (Unit) -> Unit {
    override suspend fun invoke(value: Unit) {
        fragment.trackingManager
    }
}

package com.galvovik.wienzufuss.authenticate.register

internal class RegisterFragmentOnViewCreatedClosure1x17(
    private val fragment: RegisterFragment
) : suspend (Unit) -> Unit {
    override suspend fun invoke(p1: Unit) {
        // Only touches the tracking manager; nothing further is done with it
        fragment.trackingManager
    }
}

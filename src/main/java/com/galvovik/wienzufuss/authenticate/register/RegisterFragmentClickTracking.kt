package com.galvovik.wienzufuss.authenticate.register

internal class RegisterFragmentClickTracking(
    private val fragment: RegisterFragment
) : suspend (Unit) -> Unit {
    override suspend fun invoke(click: Unit) {
        // Only touches the tracking manager; nothing further is done with it
        fragment.trackingManager
    }
}

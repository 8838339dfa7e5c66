/*
 * A suspend callback taking Unit, built around an AuthenticationFragment; each call only reads the
 * fragment's trackingManager property.
 */
package com.galvovik.wienzufuss.authenticate

internal class AuthenticationFragmentClickTracking(
    private val fragment: AuthenticationFragment
) : suspend (Unit) -> Unit {
    override suspend fun invoke(value: Unit) {
        fragment.trackingManager
    }
}

/*
 * On each invocation it only reads the fragment's tracking manager, and nothing is tracked.
 */
package com.galvovik.wienzufuss.successes

internal class SuccessesFragmentLoginClickTracker(private val fragment: SuccessesFragment) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        fragment.trackingManager
    }
}

package com.galvovik.wienzufuss.successes

internal class SuccessesFragmentArrowBackClickTracker(
    private val fragment: SuccessesFragment,
) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        // only reads the tracking manager's class; nothing is done with it
        fragment.trackingManager::class.java
    }
}

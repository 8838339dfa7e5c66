package com.galvovik.wienzufuss.successes

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Switches to the Google account permission check for every upstream value.
class SuccessesFragmentPermissionCheckTransform(private val fragment: SuccessesFragment) :
    suspend (FlowCollector<Boolean>, Unit) -> Unit {
    /**
     * emitAll suspends until the permission-check flow completes or this call is cancelled.
     */
    override suspend operator fun invoke(collector: FlowCollector<Boolean>, value: Unit) {
        collector.emitAll(fragment.checkGoogleAccountPermissions())
    }
}

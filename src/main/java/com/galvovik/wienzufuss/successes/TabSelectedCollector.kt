/*
 * Forwards values unchanged only when they are TabLayoutSelectionEvent.TabSelected; reselection,
 * unselection and any other value are dropped silently.
 */
package com.galvovik.wienzufuss.successes

import kotlinx.coroutines.flow.FlowCollector
import reactivecircus.flowbinding.material.TabLayoutSelectionEvent

class TabSelectedCollector(
    @JvmField val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is TabLayoutSelectionEvent.TabSelected) {
            collector.emit(value)
        }
    }
}

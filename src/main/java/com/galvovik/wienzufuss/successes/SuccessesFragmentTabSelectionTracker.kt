/*
 * Records a click for each tab selection event with an empty value. The event name carries the
 * tab's position, for example tabSelectionEvents:2 for the third tab.
 */
package com.galvovik.wienzufuss.successes

import reactivecircus.flowbinding.material.TabLayoutSelectionEvent

internal class SuccessesFragmentTabSelectionTracker(private val fragment: SuccessesFragment) : suspend (TabLayoutSelectionEvent) -> Unit {
    override suspend fun invoke(selectionEvent: TabLayoutSelectionEvent) {
        fragment.trackingManager.trackClick("SuccessesFragment", "tabSelectionEvents:" + selectionEvent.tab.position, "")
    }
}

/*
 * Turns the screen's state stream into a stream of loading flags by wrapping every collector.
 */
package com.galvovik.wienzufuss.coupons.event.address

import kotlinx.coroutines.flow.Flow

// Maps each screen state to its loading flag.
class EventAddressFragmentLoadingFlow constructor(
    private val source: kotlinx.coroutines.flow.StateFlow<EventAddressViewModel.State>
) : Flow<Boolean> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
        // This never returns normally, because collecting a StateFlow runs until the caller's
        // coroutine is cancelled.
        source.collect(IsLoadingFlowCollector(collector))
    }
}

package com.galvovik.wienzufuss.coupons.event.address

import com.galvovik.wienzufuss.core.model.user.User
import kotlinx.coroutines.flow.Flow

// Maps each screen state to its user, skipping states without one.
class EventAddressFragmentUserFlow constructor(
    private val source: kotlinx.coroutines.flow.StateFlow<EventAddressViewModel.State>
) : Flow<User> {
    /**
     * Never completes by itself; collection runs until the collecting coroutine is cancelled.
     */
    override suspend fun collect(
        collector: kotlinx.coroutines.flow.FlowCollector<User>
    ) {
        source.collect(UserFlowCollector(collector))
    }
}

/*
 * Passes on each state's user and drops states whose user is null, so downstream only ever
 * receives non-null users.
 */
package com.galvovik.wienzufuss.coupons.event.address

import com.galvovik.wienzufuss.core.model.user.User
import kotlinx.coroutines.flow.FlowCollector

class UserFlowCollector<T> constructor(
    private val downstream: FlowCollector<User>
) : kotlinx.coroutines.flow.FlowCollector<T> {
    /**
     * Values must be EventAddressViewModel.State, or the cast throws.
     */
    override suspend fun emit(value: T) {
        (value as EventAddressViewModel.State).user?.also { user ->
            downstream.emit(user)
        }
    }

}

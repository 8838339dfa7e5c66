/*
 * Passes on only the isLoading flag of each state it receives.
 */
package com.galvovik.wienzufuss.coupons.event.address

import kotlinx.coroutines.flow.FlowCollector

class IsLoadingFlowCollector<T> constructor(
    private val downstream: FlowCollector<Boolean>
) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each value must be an EventAddressViewModel.State; any other value makes this cast
        // throw.
        downstream.emit((value as EventAddressViewModel.State).isLoading)
    }

}

/*
 * Forwards only each AuthorizeFitViewModel state's isLoading to the downstream collector; equal
 * flags from successive states are all passed on.
 */
package com.galvovik.wienzufuss.authorizefit

import kotlinx.coroutines.flow.FlowCollector

class AuthorizeFitFragmentIsLoadingCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<AuthorizeFitViewModel.State> {
    override suspend fun emit(value: AuthorizeFitViewModel.State) {
        downstream.emit(value.isLoading)
    }
}

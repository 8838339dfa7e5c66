/*
 * Maps an upstream of any element type to nullable UserDataPostRequest values; each collect passes
 * the downstream collector and the fragment to RegisterFragmentUserDataCollector.
 */
package com.galvovik.wienzufuss.authenticate.register

import com.galvovik.wienzufuss.core.model.user.UserDataPostRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegisterFragmentUserDataFlow(
    private val upstream: Flow<*>,
    private val fragment: RegisterFragment,
) : Flow<UserDataPostRequest?> {
    override suspend fun collect(collector: FlowCollector<UserDataPostRequest?>) =
        upstream.collect(RegisterFragmentUserDataCollector(collector, fragment))
}

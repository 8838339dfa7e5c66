/*
 * Derives the username from the registration state through a UsernameCollector; because a
 * StateFlow never completes, collect runs until cancelled.
 */
package com.galvovik.wienzufuss.authenticate.register

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class RegisterFragmentUsernameFlow(
    val source: StateFlow<RegisterViewModel.State>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(
            UsernameCollector(collector)
        )
    }
}

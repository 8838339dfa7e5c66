/*
 * Passes each register State's username on to the wrapped String collector.
 */
package com.galvovik.wienzufuss.authenticate.register

import kotlinx.coroutines.flow.FlowCollector

class UsernameCollector(
    val collector: FlowCollector<String>
) : FlowCollector<RegisterViewModel.State> {
    override suspend fun emit(value: RegisterViewModel.State) {
        // A null username is skipped.
        value.username?.let { collector.emit(it) }
    }
}

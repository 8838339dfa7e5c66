/*
 * Exposes a flow of Int as OnBirthdaySelected actions: each collect collects the source through a
 * RegisterFragmentBirthdayCollector that wraps the downstream collector.
 */
package com.galvovik.wienzufuss.authenticate.register

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegisterFragmentBirthdaySelectedFlow(
    private val source: Flow<Int>
) : Flow<RegisterViewModel.Action.OnBirthdaySelected> {

    override suspend fun collect(
        collector: FlowCollector<RegisterViewModel.Action.OnBirthdaySelected>
    ) = source.collect(
        RegisterFragmentBirthdayCollector(collector)
    )
}

/*
 * Derives the birth year from the registration state through a YearCollector; collection lasts
 * until cancelled, because a StateFlow never completes.
 */
package com.galvovik.wienzufuss.authenticate.register

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class RegisterFragmentYearFlow(
    val source: StateFlow<RegisterViewModel.State>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(
            YearCollector(collector)
        )
    }
}

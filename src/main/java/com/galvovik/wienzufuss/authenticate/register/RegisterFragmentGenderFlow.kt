/*
 * Derives a Gender flow from the registration state by collecting the StateFlow through a
 * GenderCollector; collect only ends when its coroutine is cancelled.
 */
package com.galvovik.wienzufuss.authenticate.register

import com.galvovik.wienzufuss.core.model.user.Gender
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class RegisterFragmentGenderFlow(
    val source: StateFlow<RegisterViewModel.State>
) : Flow<Gender> {
    override suspend fun collect(collector: FlowCollector<Gender>) {
        source.collect(
            GenderCollector(collector)
        )
    }
}

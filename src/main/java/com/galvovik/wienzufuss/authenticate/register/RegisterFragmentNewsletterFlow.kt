/*
 * Derives the newsletter flag from the registration state through a NewsLetterCollector; the
 * StateFlow keeps being collected until cancelled.
 */
package com.galvovik.wienzufuss.authenticate.register

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class RegisterFragmentNewsletterFlow(
    private val source: StateFlow<RegisterViewModel.State>
) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>,
    ) {
        source.collect(NewsLetterCollector(collector))
    }
}

/*
 * Passes each State's newsLetter flag to the wrapped Boolean collector on every emission, without
 * filtering or deduplication.
 */
package com.galvovik.wienzufuss.authenticate.register

import kotlinx.coroutines.flow.FlowCollector

class NewsLetterCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<RegisterViewModel.State> {
    override suspend fun emit(state: RegisterViewModel.State) {
        collector.emit(state.newsLetter)
    }
}

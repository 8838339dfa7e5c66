/*
 * Maps every state to its isLoading flag and forwards it, without filtering repeats.
 */
package com.galvovik.wienzufuss.successes

import kotlinx.coroutines.flow.FlowCollector

class IsLoadingCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<SuccessesViewModel.State> {

    override suspend fun emit(value: SuccessesViewModel.State) {
        val isLoading = value.isLoading
        collector.emit(isLoading)
    }
}

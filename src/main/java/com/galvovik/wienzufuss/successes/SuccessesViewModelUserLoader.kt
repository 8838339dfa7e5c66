package com.galvovik.wienzufuss.successes

import kotlinx.coroutines.flow.FlowCollector

/**
 * A failed fetch raises no error event here and only leaves a null user in the state.
 */
internal class SuccessesViewModelUserLoader(private val model: SuccessesViewModel) :
    suspend (FlowCollector<SuccessesViewModel.Mutation>) -> Unit {

    // Emits the current user, or null when fetching it failed
    override suspend fun invoke(collector: FlowCollector<SuccessesViewModel.Mutation>) {
        val user = model.userRepo.fetchUser().getOrNull()
        collector.emit(SuccessesViewModel.Mutation.SetUser(user))
    }
}

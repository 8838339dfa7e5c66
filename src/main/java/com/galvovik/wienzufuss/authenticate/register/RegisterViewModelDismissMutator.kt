/*
 * Deletes the current Firebase user through userRepository, then emits Dismissed, which makes the
 * fragment pop its back stack; no mutation reaches the collector.
 */
package com.galvovik.wienzufuss.authenticate.register

import at.cyrotia.control.EffectMutatorContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Refreshes the session, then emits the dismissed effect.
 */
internal class RegisterViewModelDismissMutator(
    private val model: RegisterViewModel,
    private val effectController: EffectMutatorContext<RegisterViewModel.Action, RegisterViewModel.State, RegisterViewModel.Effect>
) : suspend (FlowCollector<RegisterViewModel.Mutation>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<RegisterViewModel.Mutation>) {
        // The return value of this call is not inspected; if the call throws, Dismissed is never
        // emitted.
        model.userRepository.deleteFirebaseUser()
        effectController.emitEffect(RegisterViewModel.Effect.Dismissed)
    }
}

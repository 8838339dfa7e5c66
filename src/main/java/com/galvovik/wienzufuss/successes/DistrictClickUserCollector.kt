/*
 * Ignores the emitted value and forwards the user from the view model's current state; while that
 * user is null, the emission is dropped and nothing reaches downstream.
 */
package com.galvovik.wienzufuss.successes

import com.galvovik.wienzufuss.core.model.user.User
import kotlinx.coroutines.flow.FlowCollector

/**
 * See [SuccessesFragmentDistrictClickUserFlow] for documentation.
 */
public class DistrictClickUserCollector<T> (
        private val downstream: FlowCollector<@JvmSuppressWildcards User>,
        private val fragment: SuccessesFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val user = fragment.viewModel.currentState().user

        return user?.let { downstream.emit(it) } ?: Unit
    }
}

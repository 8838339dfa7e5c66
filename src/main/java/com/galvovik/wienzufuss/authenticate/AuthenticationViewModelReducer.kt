/*
 * Turns each Mutation into a new State by copying the previous state and changing one field:
 * SetAuthenticationMode replaces the mode and SetLoading replaces the loading flag. The effect
 * context is never used, so reducing emits no effects.
 */
package com.galvovik.wienzufuss.authenticate

import at.cyrotia.control.EffectReducerContext
import com.galvovik.wienzufuss.authenticate.AuthenticationViewModel.Action
import com.galvovik.wienzufuss.authenticate.AuthenticationViewModel.Effect
import com.galvovik.wienzufuss.authenticate.AuthenticationViewModel.Mutation
import com.galvovik.wienzufuss.authenticate.AuthenticationViewModel.State

internal object AuthenticationViewModelReducer : (EffectReducerContext<Effect>, Mutation, State) -> State {
    override fun invoke(
        controller: EffectReducerContext<Effect>,
        mutation: Mutation,
        previousState: State
    ): State = when (mutation) {
        is Mutation.SetAuthenticationMode -> previousState.copy(
            authenticationMode = mutation.authenticationMode
        )
        is Mutation.SetLoading -> previousState.copy(
            isLoading = mutation.loading
        )
    }
}

package com.galvovik.wienzufuss.authenticate

import at.cyrotia.control.l_2
import com.galvovik.wienzufuss.authenticate.AuthenticationViewModel.Action
import com.galvovik.wienzufuss.authenticate.AuthenticationViewModel.Effect
import com.galvovik.wienzufuss.authenticate.AuthenticationViewModel.Mutation
import com.galvovik.wienzufuss.authenticate.AuthenticationViewModel.State

internal object AuthenticationViewModelControllerClosure2 : (l_2<Action, State, Effect>, Mutation, State) -> State {
    override fun invoke(
        controller: l_2<Action, State, Effect>,
        mutation: Mutation,
        previousState: State
    ): State = when (mutation) {
        is Mutation.SetAuthenticationModeMutation -> previousState.copy(
            authenticationMode = null
        )
        is Mutation.SetLoadingMutation -> previousState.copy(
            isLoading = mutation.loading
        )
    }
}

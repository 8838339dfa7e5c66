/*
 * Keeps one loading flag for the authorize-fit screen: an IsLoading action is mapped by the
 * mutator into a SetLoading mutation, which the reducer then turns into a new State.
 */
package com.galvovik.wienzufuss.authorizefit

import androidx.lifecycle.viewModelScope
import at.cyrotia.control.Controller
import at.cyrotia.control.createController
import com.galvovik.wienzufuss.base.ui.StateViewModel
import kotlinx.coroutines.flow.flowOf

class AuthorizeFitViewModel:
    StateViewModel<AuthorizeFitViewModel.Action, AuthorizeFitViewModel.State>() {

    sealed class Action {
        data class IsLoading(val loading: Boolean): Action()
    }

    sealed class Mutation {
        data class SetLoading(val loading: Boolean) : Mutation()
    }

    data class State (
        val isLoading: Boolean = false
    )

    /**
     * The reducer ignores the previous state and builds State from the mutation alone; for
     * example, IsLoading(true) produces State(isLoading = true).
     */
    override val controller: Controller<Action, State> = viewModelScope.createController(
        initialState = State(),
        mutator = { action ->
            when (action) {
                is Action.IsLoading -> flowOf(Mutation.SetLoading(action.loading))
            }
        },
        reducer = { mutation, _ ->
            when (mutation) {
                is Mutation.SetLoading -> State(isLoading = mutation.loading)
            }
        }
    )
}

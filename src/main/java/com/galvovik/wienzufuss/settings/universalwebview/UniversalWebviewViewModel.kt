/*
 * Holds one loading flag for a web view screen and changes it only through actions. The
 * controller, tied to viewModelScope, turns each Action into a flow of Mutations and reduces each
 * Mutation into a new State.
 */
package com.galvovik.wienzufuss.settings.universalwebview

import androidx.lifecycle.viewModelScope
import at.cyrotia.control.createController
import com.galvovik.wienzufuss.base.ui.StateViewModel
import kotlinx.coroutines.flow.flow

class UniversalWebviewViewModel :
    StateViewModel<UniversalWebviewViewModel.Action,
            UniversalWebviewViewModel.State>() {

    override val controller = viewModelScope.createController<Action, Mutation, State>(
        initialState = State(),
        { action ->
            when (action) {
                is Action.SetLoading -> flow {
                    emit(Mutation.SetLoading(action.isLoading))
                }
            }
        }, { mutation, previousState ->
            when (mutation) {
                is Mutation.SetLoading -> State(mutation.isLoading)
            }
        }
    )

    sealed class Action {
        data class SetLoading(val isLoading: Boolean) : Action()
    }

    sealed class Mutation {
        data class SetLoading(val isLoading: Boolean) : Mutation()
    }

    data class State(
        val isLoading: Boolean = false
    )
}

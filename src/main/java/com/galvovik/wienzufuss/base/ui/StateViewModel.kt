package com.galvovik.wienzufuss.base.ui

import androidx.lifecycle.ViewModel
import at.cyrotia.control.Controller
import kotlinx.coroutines.flow.StateFlow
import leakcanary.AppWatcher

/** A subclass overrides [store] or [controller]; each falls back on the other. */
abstract class StateViewModel<Action, State> : ViewModel() {

    override fun onCleared() {
        // let the leak watcher check that this view model gets collected
        AppWatcher.objectWatcher.expectWeaklyReachable(this, javaClass.simpleName + ".onCleared")
    }

    fun dispatch(action: Action) {
        store.dispatch(action)
    }

    open val store: Controller<Action, State>
        get() = controller

    open val controller: Controller<Action, State>
        get() = store

    val currentState: State
        get() = store.state.value

    fun currentState(): State = currentState

    val stateFlow: StateFlow<State>
        get() = store.state

    fun stateFlow(): StateFlow<State> = stateFlow
}

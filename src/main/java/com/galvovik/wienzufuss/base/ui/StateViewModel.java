package com.galvovik.wienzufuss.base.ui;

import androidx.lifecycle.ViewModel;

import at.cyrotia.control.e_2;

import kotlinx.coroutines.flow.b0;

import leakcanary.AppWatcher;

public abstract class StateViewModel<Action, State> extends ViewModel {

    @Override
    public final void onCleared() {
        RuntimeException exception = AppWatcher.b;
        // let the leak watcher check that this view model gets collected
        AppWatcher.c.a(this, getClass().getSimpleName().concat(".onCleared"));
    }

    public final void dispatch(final Action action) {
        getStore().b(action);
    }

    public abstract e_2 getStore();

    public final State currentState() {
        return (State) getStore().c().getValue();
    }

    public final b0<State> stateFlow() {
        return getStore().c();
    }
}

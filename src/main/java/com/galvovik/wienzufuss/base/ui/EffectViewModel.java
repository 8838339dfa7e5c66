package com.galvovik.wienzufuss.base.ui;

import at.cyrotia.control.h_2;

import kotlinx.coroutines.flow.e_2;

public abstract class EffectViewModel<Action, State, Effect> extends StateViewModel<Action, State> {

    public abstract h_2<Action, State, Effect> getProcessor();

    public final e_2<Effect> effects() {
        return getProcessor().a();
    }

}

/*
 * Adapts a Kotlin no-argument callback to a View click listener; each click invokes the callback
 * once, whichever view was clicked.
 */
package com.galvovik.wienzufuss.utils;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissOnClickListener implements View.OnClickListener {

    public final Function0<Unit> callback;

    public DismissOnClickListener(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        this.callback.invoke();
    }
}

/*
 * Runs a Kotlin callback when a Snackbar is dismissed, for any dismiss event, and then removes
 * itself from that bar.
 */
package com.galvovik.wienzufuss.utils;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SnackbarDismissCallback extends BaseTransientBottomBar.BaseCallback<Snackbar> {

    public final Function0<Unit> callback;

    public SnackbarDismissCallback(Function0<Unit> callback) {
        super();
        this.callback = callback;
    }

    // runs the callback, then unregisters itself from the bar
    @Override
    public final void onDismissed(Snackbar bar, int event) {
        this.callback.invoke();
        // The callback still runs when bar is null; only the removal is skipped.
        if (bar != null) {
            bar.removeCallback(this);
        }
    }
}

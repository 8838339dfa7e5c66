package com.galvovik.wienzufuss.utils;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public final class SnackbarDismissCallback extends BaseTransientBottomBar.d_2<Snackbar> {

    public final xb.a_2<pb.d_2> callback;

    public SnackbarDismissCallback(xb.a_2<pb.d_2> callback) {
        super();
        this.callback = callback;
    }

    // runs the callback, then unregisters itself from the bar
    @Override
    public final void a(Object o) {
        BaseTransientBottomBar bar = (Snackbar) o;
        this.callback.e();
        if (bar != null) {
            ArrayList callbacks = bar.r;
            if (callbacks != null) {
                callbacks.remove(this);
            }
        }
    }
}

package com.galvovik.wienzufuss.utils;

import android.view.View;

public final class DismissOnClickListener implements View.OnClickListener {

    public final xb.a_2 callback;

    public DismissOnClickListener(xb.a_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View $noName_0) {
        this.callback.e();
    }
}

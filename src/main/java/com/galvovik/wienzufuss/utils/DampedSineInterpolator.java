/*
 * Maps animation progress x to sin(6πx)·e^(−2x); for example x=1/12 gives about 0.85, while x=0
 * and x=1 give 0.
 */
package com.galvovik.wienzufuss.utils;

import android.animation.TimeInterpolator;

public final class DampedSineInterpolator implements TimeInterpolator {
    @Override
    public final float getInterpolation(float x) {
        // three sine periods, exponentially decaying
        return (float)(Math.sin(3.0F * x * 2 * 3.141592653589793) * Math.exp(-x * 2.0F));
    }
}

/*
 * Animates a ProgressBar by linear interpolation from from to to, setting the progress directly on
 * each frame; the Animation's interpolator shapes interpolatedTime.
 */
package com.norvirex.android.util;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

/**
 * Moves a progress bar from one value to another over the animation's duration.
 */
public class ProgressBarAnimation extends Animation {

    private final ProgressBar progressBar;
    private final float from;
    private final float to;

    public ProgressBarAnimation(ProgressBar progressBar, float from, float to) {
        this.progressBar = progressBar;
        this.from = from;
        this.to = to;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // The cast truncates toward zero: from 0 to 100 at interpolatedTime 0.555 gives 55.
        progressBar.setProgress((int) (from + (to - from) * interpolatedTime));
    }
}

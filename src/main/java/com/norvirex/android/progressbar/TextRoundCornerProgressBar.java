/*
 * Draws a horizontal pill-shaped progress bar with the progress number written at the fill's end.
 * Two values drive it: progress is the number shown as text, and shown is the value the fill is
 * drawn from. setProgress sets both at once. animateView sets progress to the end value at once
 * and lets a ValueAnimator move shown over 600 ms, redrawing on every frame.
 */
package com.norvirex.android.progressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A bar with round ends, filled by progress out of max, with the progress written at the fill's end. */
public class TextRoundCornerProgressBar extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float max = 100;
    private float progress;
    /**
     * The fill value read by onDraw. It differs from progress only while animateView is running.
     */
    private float shown;

    public TextRoundCornerProgressBar(Context context) {
        this(context, null);
    }

    public TextRoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(Color.LTGRAY);
        progressPaint.setColor(Color.DKGRAY);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // 11 sp converted with scaledDensity, so the label follows the user's font-size setting.
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        this.shown = progress;
        invalidate();
    }

    /** Runs the fill from one value to another. */
    public void animateView(float from, float to) {
        // from need not equal the current fill, so the fill jumps to from on the first frame.
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(600);
        animator.addUpdateListener(a -> {
            shown = (float) a.getAnimatedValue();
            invalidate();
        });
        // Set before the animation starts, so the label shows the target number the whole time and
        // only the fill moves.
        progress = to;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float radius = h / 2;
        rect.set(0, 0, getWidth(), h);
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        // Clamped to the range 0..1, and 0 when max is not positive. For example, shown 150 of max
        // 100 draws a full bar.
        float fraction = max > 0 ? Math.max(0, Math.min(1, shown / max)) : 0;
        if (fraction > 0) {
            // At least h wide, so a small fill still draws as a full round cap. At width 300,
            // height 20 and 3%, the fill is 20 px rather than 9.
            rect.set(0, 0, Math.max(h, getWidth() * fraction), h);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        } else {
            // Setting right to 0 lets the label position below fall back to its left-side minimum.
            rect.right = 0;
        }
        String text = String.valueOf(Math.round(progress));
        float y = h / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        // The label's right edge sits half a radius inside the fill's end, but never further left
        // than its own width plus half a radius, so it is not cut off at the left edge.
        canvas.drawText(text, Math.max(rect.right - radius / 2, textPaint.measureText(text) + radius / 2), y, textPaint);
    }
}

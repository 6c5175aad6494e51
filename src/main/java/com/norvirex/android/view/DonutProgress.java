/*
 * Draws a full grey ring, then an accent arc starting at twelve o'clock whose sweep is progress's
 * share of max, then the text centred in the view. Each setter stores its value and invalidates;
 * values are not checked when set, and drawing caps progress at max.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norvirex.norvirex.R;

/** A ring filled clockwise by progress out of max, with a text in its middle (a quiz score). */
public class DonutProgress extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;
    private String text = "";

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        // Both rings are 10 dp wide; onDraw insets the oval by half of this.
        ringPaint.setStrokeWidth(10 * density);
        ringPaint.setColor(ContextCompat.getColor(context, R.color.grayscale20));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(10 * density);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * density);
        textPaint.setColor(ContextCompat.getColor(context, R.color.grayscale90));
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setText(String text) {
        // Null becomes the empty string, so drawText never gets null.
        this.text = text == null ? "" : text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = ringPaint.getStrokeWidth() / 2;
        // The half-stroke inset keeps the whole stroke inside the view; a view that is not square
        // gets an ellipse.
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // Max 100 and progress 25 give 90 degrees; progress above max draws a full circle, and a
        // max of 0 or less draws no arc.
        float sweep = max > 0 ? 360f * Math.min(progress, max) / max : 0;
        // Angle 0 is three o'clock and positive sweeps run clockwise, so −90 starts at the top.
        canvas.drawArc(oval, -90, sweep, false, progressPaint);
        // Ascent is negative and descent positive, so subtracting their mean puts the glyphs'
        // middle on the view's centre line.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, getWidth() / 2f, y, textPaint);
    }
}

/*
 * Draws a round button: onDraw paints a filled circle, then a stroked ring of the same radius,
 * both centred in the view, and lets the image view draw its image over them. setButtonColor and
 * setShadowColor change the two paints and invalidate, so the next draw uses the new colour.
 */
package com.norvirex.android.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A round image button: a filled circle in the button colour with a ring in the shadow colour
 * (the selected state), the image drawn on top.
 */
public class CircularButton extends AppCompatImageView {

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularButton(Context context) {
        this(context, null);
    }

    public CircularButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        fill.setColor(Color.WHITE);
        ring.setStyle(Paint.Style.STROKE);
        // The ring is 3dp wide, converted to pixels with the screen density.
        ring.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        ring.setColor(Color.BLACK);
        setClickable(true);
    }

    public void setButtonColor(int color) {
        fill.setColor(color);
        invalidate();
    }

    public void setShadowColor(int color) {
        ring.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, a 100x80 px view at density 2 has a 6 px stroke, so the radius is 40-6=34.
        // The stroke is centred on that circle and reaches 37, inside the view's edge.
        float radius = Math.min(getWidth(), getHeight()) / 2f - ring.getStrokeWidth();
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, fill);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, ring);
        // The image is drawn last so it sits on top of the circles.
        super.onDraw(canvas);
    }
}

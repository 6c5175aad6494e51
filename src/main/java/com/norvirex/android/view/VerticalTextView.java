/*
 * Lays the text out along the view's height and draws it turned a quarter turn. It reads top to
 * bottom, or bottom to top when its vertical gravity is BOTTOM.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view turned on its side (a chart's y-axis title): it reads bottom to top, or top down with gravity BOTTOM. */
public class VerticalTextView extends AppCompatTextView {

    private final boolean topDown;

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int gravity = getGravity();
        // topDown is false only when the gravity's vertical bits are set and equal BOTTOM.
        topDown = !(Gravity.isVertical(gravity) && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring with the specs swapped sizes the text for the height. Swapping the result back
        // makes the view as wide as the text is tall.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();
        canvas.save();
        // Top down, the origin moves to the right edge and turns 90 degrees clockwise. Otherwise
        // it moves to the bottom edge and turns 90 degrees back.
        if (topDown) {
            canvas.translate(getWidth(), 0);
            canvas.rotate(90);
        } else {
            canvas.translate(0, getHeight());
            canvas.rotate(-90);
        }
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        getLayout().draw(canvas);
        canvas.restore();
    }
}

package com.norvirex.android.view;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

/** A text view that shrinks its text size (down to a third) until the text fits its width. */
public class AutofitTextView extends TextView {

    private float maxTextSize;

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit(this, maxTextSize);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (maxTextSize > 0) {
            fit(this, maxTextSize);
        }
    }

    /** Sets the largest size up to maxTextSize (px) at which the view's text fits on one line. */
    static void fit(android.widget.TextView view, float maxTextSize) {
        int available = view.getWidth() - view.getCompoundPaddingLeft() - view.getCompoundPaddingRight();
        if (available <= 0 || view.getText() == null) {
            return;
        }
        String text = view.getText().toString();
        TextPaint paint = new TextPaint(view.getPaint());
        float size = maxTextSize;
        float min = maxTextSize / 3;
        paint.setTextSize(size);
        while (size > min && paint.measureText(text) > available) {
            size -= 1;
            paint.setTextSize(size);
        }
        if (size != view.getTextSize()) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}

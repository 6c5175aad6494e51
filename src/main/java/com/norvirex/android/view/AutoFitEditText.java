package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;

/** An edit field that shrinks its text size as it is typed so that the line keeps fitting. */
public class AutoFitEditText extends EditText {

    private float maxTextSize;

    public AutoFitEditText(Context context) {
        this(context, null);
    }

    public AutoFitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        AutofitTextView.fit(this, maxTextSize);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (maxTextSize > 0) {
            AutofitTextView.fit(this, maxTextSize);
        }
    }
}

package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;

/** The app's CheckedTextView: the AppCompat widget, so that layouts and bindings name one type everywhere. */
public class CheckedTextView extends androidx.appcompat.widget.AppCompatCheckedTextView {

    public CheckedTextView(Context context) {
        super(context);
    }

    public CheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

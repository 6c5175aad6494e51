package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;

/** The app's Button: the AppCompat widget, so that layouts and bindings name one type everywhere. */
public class Button extends androidx.appcompat.widget.AppCompatButton {

    public Button(Context context) {
        super(context);
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Button(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

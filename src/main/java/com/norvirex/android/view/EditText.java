package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;

/** The app's EditText: the AppCompat widget, so that layouts and bindings name one type everywhere. */
public class EditText extends androidx.appcompat.widget.AppCompatEditText {

    public EditText(Context context) {
        super(context);
    }

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

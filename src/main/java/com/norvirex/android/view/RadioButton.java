package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;

/** The app's RadioButton: the AppCompat widget, so that layouts and bindings name one type everywhere. */
public class RadioButton extends androidx.appcompat.widget.AppCompatRadioButton {

    public RadioButton(Context context) {
        super(context);
    }

    public RadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

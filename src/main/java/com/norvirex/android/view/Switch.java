package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;

/** The app's Switch: the AppCompat widget, so that layouts and bindings name one type everywhere. */
public class Switch extends androidx.appcompat.widget.SwitchCompat {

    public Switch(Context context) {
        super(context);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Switch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

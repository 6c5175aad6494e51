package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The graph area of a ground insights card (the view shared with the card). */
public class GroundDashGraphView extends FrameLayout {

    public GroundDashGraphView(Context context) {
        super(context);
    }

    public GroundDashGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.norvirex.norvirex.shots.widget.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The controls of a video played on a screen of its own, which fills the screen already: the
 * VodControlView bar without its full-screen button (the screen turns itself).
 */
public class FullScreenVodControlView extends VodControlView {

    public FullScreenVodControlView(@NonNull Context context) {
        this(context, null);
    }

    public FullScreenVodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenVodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFullScreen.setVisibility(GONE);
    }
}

package com.norvirex.squarecamera.stickercamera.app.camera.util;

import android.content.res.Resources;

/**
 * The screen's size in pixels, for square camera frames and full-screen bounds.
 */
public class UIUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}

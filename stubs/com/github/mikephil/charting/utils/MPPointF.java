// Stand-in for MPAndroidChart v3 (not served): a chart library is a renderer, so this is a plain
// stand-in with only the members this app calls; it keeps what the code sets and draws simply.
package com.github.mikephil.charting.utils;

/** A point in pixels. */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}

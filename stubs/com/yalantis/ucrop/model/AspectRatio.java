// Stand-in for uCrop (the LuckSiege fork, with UCropMulti; not served): a small working
// replacement with only the members this app calls, written from the app's own calls.
package com.yalantis.ucrop.model;

/** A named crop ratio, such as "1:1". */
public class AspectRatio {
    private final float x;
    private final float y;

    public AspectRatio(String title, float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getAspectRatioX() {
        return x;
    }

    public float getAspectRatioY() {
        return y;
    }
}

// Stand-in for swipe-maker (not served): a small working replacement with only the members this
// app calls, written from the app's own calls.
package com.xenione.libs.swipemaker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds panels and a SwipeLayout over them. After each layout that changed its size it calls
 * doInitialViewsLocation (where the anchors are set); it hears the swipe's translation.
 */
public abstract class AbsCoordinatorLayout extends FrameLayout {
    public AbsCoordinatorLayout(Context context) {
        super(context);
    }

    public AbsCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AbsCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof SwipeLayout) {
                    ((SwipeLayout) child).coordinator = this;
                }
            }
            doInitialViewsLocation();
        }
    }

    /** Finds the views and sets the swipe's anchors; called once their sizes are known. */
    public abstract void doInitialViewsLocation();

    /**
     * The swipe moved: translation in pixels, direction 1 to the right and -1 to the left, and
     * fraction of the way to the anchor in that direction.
     */
    public abstract void onTranslateChange(float translation, int direction, float fraction);
}

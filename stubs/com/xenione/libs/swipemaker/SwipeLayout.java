// Stand-in for swipe-maker (not served): a small working replacement with only the members this
// app calls, written from the app's own calls.
package com.xenione.libs.swipemaker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.Arrays;

/**
 * A layer that can be dragged sideways between its anchors (x offsets in pixels); let go, it
 * settles on the nearest anchor.
 */
public class SwipeLayout extends FrameLayout {
    private int[] anchors = {0};
    private float downX;
    private float startTranslation;
    AbsCoordinatorLayout coordinator;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void anchor(Integer... points) {
        anchors = new int[points.length];
        for (int i = 0; i < points.length; i++) {
            anchors[i] = points[i];
        }
        Arrays.sort(anchors);
    }

    private void moveTo(float translation) {
        float clamped = Math.max(anchors[0], Math.min(anchors[anchors.length - 1], translation));
        setTranslationX(clamped);
        if (coordinator != null) {
            int direction = clamped >= 0 ? 1 : -1;
            float end = direction > 0 ? anchors[anchors.length - 1] : anchors[0];
            coordinator.onTranslateChange(clamped, direction, end == 0 ? 0f : clamped / end);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            startTranslation = getTranslationX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getRawX() - downX) > 16;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                startTranslation = getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(startTranslation + event.getRawX() - downX);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int nearest = anchors[0];
                for (int a : anchors) {
                    if (Math.abs(a - getTranslationX()) < Math.abs(nearest - getTranslationX())) {
                        nearest = a;
                    }
                }
                moveTo(nearest);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

/*
 * Feeds each touch event to a GestureDetector whose listener sorts flings by their dominant axis
 * and calls one of the empty swipe hooks, or calls onSingleTap on a tap. Subclasses override the
 * hooks they need. onTouch returns the detector's result, so the view consumes only what the
 * listener handled.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/** A touch listener that turns flings into swipe calls (left, right, top, bottom) and taps. */
public class OnSwipeTouchListener implements View.OnTouchListener {

    /**
     * Minimum travel in pixels along the dominant axis, and minimum fling speed in pixels per
     * second, for a fling to count as a swipe.
     */
    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeTop() {
    }

    public void onSwipeBottom() {
    }

    public void onSingleTap() {
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Claims the down event so the detector receives the rest of the gesture and can report
         * taps and flings.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            onSingleTap();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e1 == null || e2 == null) {
                return false;
            }
            float diffX = e2.getX() - e1.getX();
            float diffY = e2.getY() - e1.getY();
            // The larger displacement picks the axis, and a tie goes to the vertical branch.
            // Example: diffX 150, diffY 40 and velocityX 300 call onSwipeRight, while diffX -80
            // calls nothing because it is under the threshold.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    return true;
                }
            } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffY > 0) {
                    onSwipeBottom();
                } else {
                    onSwipeTop();
                }
                return true;
            }
            return false;
        }
    }
}

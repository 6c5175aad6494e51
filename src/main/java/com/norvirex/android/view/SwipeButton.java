/*
 * Tracks a horizontal drag from where the finger went down and turns it into a fraction of the
 * bar's width. On every move it pushes that fraction to an optional Lottie animation and to the
 * listener. Completion is reported once per gesture when the fraction reaches COMPLETE_AT, and
 * releasing earlier rewinds the animation.
 */
package com.norvirex.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A swipe-to-confirm bar: dragging across it reports the share swiped (0..1), and a swipe past
 * nine tenths of its width completes it. A hint animation, if given, follows the swipe.
 */
public class SwipeButton extends FrameLayout {

    private static final float COMPLETE_AT = 0.9f;

    public interface OnSwipeListener {
        void onSwipe(float percent);

        void onSwipeComplete();
    }

    private OnSwipeListener onSwipeListener;
    private LottieAnimationView lottieAnimationView;
    private float startX;
    /**
     * Set on the first move that reaches COMPLETE_AT and cleared on the next down, so
     * onSwipeComplete fires at most once per gesture. It is never set while no listener is
     * attached.
     */
    private boolean completed;

    public SwipeButton(Context context) {
        super(context);
    }

    public SwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.onSwipeListener = onSwipeListener;
    }

    public void setLottieAnimationView(LottieAnimationView lottieAnimationView) {
        this.lottieAnimationView = lottieAnimationView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                completed = false;
                // Returning true for the down event keeps the following move and up events coming
                // to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: width 400, startX 20 and x 380 give 360 / 400 = 0.9, which completes. A
                // drag left of startX clamps to 0, and a zero width yields 0 instead of dividing
                // by zero.
                float percent = getWidth() > 0 ? Math.max(0f, Math.min(1f, (event.getX() - startX) / getWidth())) : 0f;
                if (lottieAnimationView != null) {
                    lottieAnimationView.setProgress(percent);
                }
                if (onSwipeListener != null) {
                    onSwipeListener.onSwipe(percent);
                    if (!completed && percent >= COMPLETE_AT) {
                        completed = true;
                        onSwipeListener.onSwipeComplete();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After a completed swipe the animation keeps its last progress; otherwise it is
                // rewound to 0.
                if (!completed && lottieAnimationView != null) {
                    lottieAnimationView.setProgress(0f);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

// Stand-in for Zoomy (not served): a small working replacement with only the members this app
// calls, written from the app's own calls.
package com.ablanco.zoomy;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * new Zoomy.Builder(activity).target(view).register() lets the view be pinched bigger while the
 * fingers stay down (it goes back when they lift); a tap on it reaches the tap listener.
 */
public final class Zoomy {
    private Zoomy() {
    }

    public static class Builder {
        private final Activity activity;
        private View target;
        private TapListener tapListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder target(View target) {
            this.target = target;
            return this;
        }

        public Builder tapListener(TapListener tapListener) {
            this.tapListener = tapListener;
            return this;
        }

        public void register() {
            final View view = target;
            final TapListener tap = tapListener;
            final ScaleGestureDetector scale = new ScaleGestureDetector(activity,
                    new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                        @Override
                        public boolean onScale(ScaleGestureDetector detector) {
                            float factor = Math.max(1f, Math.min(5f, view.getScaleX() * detector.getScaleFactor()));
                            view.setScaleX(factor);
                            view.setScaleY(factor);
                            return true;
                        }
                    });
            final GestureDetector taps = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (tap != null) {
                        tap.onTap(view);
                    }
                    return true;
                }
            });
            view.setOnTouchListener((v, event) -> {
                scale.onTouchEvent(event);
                taps.onTouchEvent(event);
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    v.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
                }
                return true;
            });
        }
    }
}

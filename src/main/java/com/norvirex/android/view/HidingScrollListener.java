package com.norvirex.android.view;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list scroll listener that says when bars on the screen should hide (scrolling down past a
 * small distance) and show again (scrolling up, or back at the top).
 */
public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {

    private final Tracker tracker = new Tracker();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        tracker.onScrolled(dy, !recyclerView.canScrollVertically(-1), this::onHide, this::onShow);
    }

    public abstract void onHide();

    public abstract void onShow();

    /** The hide/show decision shared with {@link HidingScrollListenerNestedScrollView}. */
    static final class Tracker {
        private static final int HIDE_THRESHOLD = 20;
        private int scrolledDistance = 0;
        private boolean controlsVisible = true;

        void onScrolled(int dy, boolean atTop, Runnable hide, Runnable show) {
            if (atTop) {
                if (!controlsVisible) {
                    show.run();
                    controlsVisible = true;
                }
                scrolledDistance = 0;
                return;
            }
            if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                hide.run();
                controlsVisible = false;
                scrolledDistance = 0;
            } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                show.run();
                controlsVisible = true;
                scrolledDistance = 0;
            }
            if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
                scrolledDistance += dy;
            }
        }
    }
}

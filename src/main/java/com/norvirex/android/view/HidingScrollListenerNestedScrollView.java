package com.norvirex.android.view;

import androidx.core.widget.NestedScrollView;

/** {@link HidingScrollListener} for a NestedScrollView: hide on scrolling down, show on up or at top. */
public abstract class HidingScrollListenerNestedScrollView implements NestedScrollView.OnScrollChangeListener {

    private final HidingScrollListener.Tracker tracker = new HidingScrollListener.Tracker();

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        tracker.onScrolled(scrollY - oldScrollY, scrollY == 0, this::onHide, this::onShow);
    }

    public abstract void onHide();

    public abstract void onShow();
}

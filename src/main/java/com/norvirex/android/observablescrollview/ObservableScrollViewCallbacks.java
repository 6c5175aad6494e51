package com.norvirex.android.observablescrollview;

/** Hears an {@link ObservableRecyclerView}'s scrolling and the touches around it. */
public interface ObservableScrollViewCallbacks {
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    void onDownMotionEvent();

    void onUpOrCancelMotionEvent(ScrollState scrollState);
}

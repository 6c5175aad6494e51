/*
 * Extends RecyclerView to report scrolling to any number of registered callbacks. It keeps its own
 * running vertical offset by summing the dy of each onScrolled call and tracks the last direction.
 * Touch events frame a gesture: ACTION_DOWN seen in onInterceptTouchEvent resets the direction to
 * STOP and marks the next scroll as the first of a drag. ACTION_UP or CANCEL in onTouchEvent ends
 * the drag and reports the direction reached.
 */
package com.norvirex.android.observablescrollview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that tells its callbacks how far it has scrolled, when a touch goes down, and on lifting
 * the finger whether the content went up (scrolled towards the end) or down.
 */
public class ObservableRecyclerView extends RecyclerView {

    /**
     * Called in order of registration. There is no removal, and a listener added twice is called
     * twice.
     */
    private final List<ObservableScrollViewCallbacks> callbacks = new ArrayList<>();
    /**
     * Built from the dy deltas alone, clamped at 0, not read from the layout manager.
     */
    private int scrollY;
    private int prevScrollY;
    private boolean dragging;
    private boolean firstScroll;
    private ScrollState scrollState = ScrollState.STOP;

    public ObservableRecyclerView(Context context) {
        super(context);
    }

    public ObservableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        callbacks.add(listener);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Clamped at zero: at offset 10, a dy of -25 gives 0, not -15.
        scrollY = Math.max(0, scrollY + dy);
        // Equal offsets keep the previous direction, so a zero dy does not reset it to STOP.
        if (prevScrollY < scrollY) {
            scrollState = ScrollState.UP;
        } else if (scrollY < prevScrollY) {
            scrollState = ScrollState.DOWN;
        }
        prevScrollY = scrollY;
        for (ObservableScrollViewCallbacks callback : callbacks) {
            callback.onScrollChanged(scrollY, firstScroll, dragging);
        }
        // Cleared after the callbacks run, so only the first onScrolled after a down touch reports
        // firstScroll as true.
        firstScroll = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down is caught here in the intercept pass, so it is seen even when a child item goes
        // on to handle the gesture.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            firstScroll = dragging = true;
            scrollState = ScrollState.STOP;
            for (ObservableScrollViewCallbacks callback : callbacks) {
                callback.onDownMotionEvent();
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // The state passed on is the last direction set in onScrolled, or STOP when nothing
        // scrolled since the down touch.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            firstScroll = false;
            for (ObservableScrollViewCallbacks callback : callbacks) {
                callback.onUpOrCancelMotionEvent(scrollState);
            }
        }
        return super.onTouchEvent(ev);
    }
}

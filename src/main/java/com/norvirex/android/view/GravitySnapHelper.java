/*
 * Replaces two LinearSnapHelper steps: findSnapView picks the item to settle on near the chosen
 * edge, and calculateDistanceToFinalSnap returns the scroll that brings that item's edge to the
 * list's padded edge. One orientation helper is cached and rebuilt when the layout manager
 * changes. Any gravity other than START, LEFT or TOP takes the end path.
 */
package com.norvirex.android.view;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A snap helper that snaps the first (START/TOP) or last (END/BOTTOM) visible item to the list's
 * edge instead of its centre. With snapLastItem false the last item is not snapped at the end.
 */
public class GravitySnapHelper extends LinearSnapHelper {

    private final int gravity;
    private final boolean snapLastItem;
    /**
     * Rebuilt by helper() whenever a different layout manager is passed.
     */
    private OrientationHelper helper;

    public GravitySnapHelper(int gravity) {
        this(gravity, false);
    }

    public GravitySnapHelper(int gravity, boolean snapLastItem) {
        this.gravity = gravity;
        this.snapLastItem = snapLastItem;
    }

    private boolean isStart() {
        return gravity == Gravity.START || gravity == Gravity.LEFT || gravity == Gravity.TOP;
    }

    private OrientationHelper helper(RecyclerView.LayoutManager layoutManager) {
        if (helper == null || helper.getLayoutManager() != layoutManager) {
            // Horizontal helper for a horizontally scrolling manager, vertical otherwise.
            helper = layoutManager.canScrollHorizontally()
                    ? OrientationHelper.createHorizontalHelper(layoutManager)
                    : OrientationHelper.createVerticalHelper(layoutManager);
        }
        return helper;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        OrientationHelper h = helper(layoutManager);
        // At START, an item whose decorated start is at −30 with no padding gives −30, scrolling
        // back 30 px; at the end, a decorated end of 1040 against a padded end of 1000 gives 40.
        int distance = isStart()
                ? h.getDecoratedStart(targetView) - h.getStartAfterPadding()
                : h.getDecoratedEnd(targetView) - h.getEndAfterPadding();
        // The one distance goes in the x or y slot according to the scroll direction.
        return layoutManager.canScrollHorizontally() ? new int[]{distance, 0} : new int[]{0, distance};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            // Other layout managers keep LinearSnapHelper's centre snapping.
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
        OrientationHelper h = helper(layoutManager);
        if (isStart()) {
            int first = lm.findFirstVisibleItemPosition();
            if (first == RecyclerView.NO_POSITION) {
                return null;
            }
            // When the last item is fully shown and snapLastItem is false, null means no snap, so
            // the list can rest at its end.
            boolean atEnd = lm.findLastCompletelyVisibleItemPosition() == lm.getItemCount() - 1;
            if (atEnd && !snapLastItem) {
                return null;
            }
            View child = lm.findViewByPosition(first);
            if (child == null) {
                return null;
            }
            // More than half of the first item showing snaps back to it, else on to the next one.
            if (h.getDecoratedEnd(child) >= h.getDecoratedMeasurement(child) / 2 && h.getDecoratedEnd(child) > 0) {
                // A 200-px item whose decorated end is at 120 is returned, since 120 ≥ 100; at 80
                // the next item is taken.
                return child;
            }
            // Null when the next item has no view, which means no snap.
            return lm.findViewByPosition(first + 1);
        }
        // The end path mirrors the start path with the last visible item.
        int last = lm.findLastVisibleItemPosition();
        if (last == RecyclerView.NO_POSITION) {
            return null;
        }
        // With the first item fully shown and snapLastItem false there is no snap, so the list can
        // rest at its top.
        if (lm.findFirstCompletelyVisibleItemPosition() == 0 && !snapLastItem) {
            return null;
        }
        View child = lm.findViewByPosition(last);
        if (child == null) {
            return null;
        }
        // With 1000 px of space, a 200-px item starting at 920 leaves 80 < 100, so the item before
        // it is taken.
        if (h.getTotalSpace() - h.getDecoratedStart(child) >= h.getDecoratedMeasurement(child) / 2) {
            return child;
        }
        return lm.findViewByPosition(last - 1);
    }
}

/*
 * Gives every item of a RecyclerView the same left, top and right space, and bottom space for all
 * items but the adapter's final one, which gets lastItemBottom instead.
 */
package com.norvirex.android.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Spacing around every item of a list, with its own bottom space after the last item. */
public class ItemDecorator extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final int lastItemBottom;

    public ItemDecorator(int left, int top, int right, int bottom, int lastItemBottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.lastItemBottom = lastItemBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION is -1. With zero items, count - 1 is also -1, so the first check keeps a
        // detached view from counting as last. With 5 items, only position 4 gets lastItemBottom.
        boolean last = position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1;
        outRect.set(left, top, right, last ? lastItemBottom : bottom);
    }
}

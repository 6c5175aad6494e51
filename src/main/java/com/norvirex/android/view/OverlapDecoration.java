package com.norvirex.android.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Pulls each item after the first one over its neighbour by the given (negative) offset, as in a row of avatars. */
public class OverlapDecoration extends RecyclerView.ItemDecoration {

    private final int overlap;

    public OverlapDecoration(int overlap) {
        this.overlap = overlap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.set(overlap, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}

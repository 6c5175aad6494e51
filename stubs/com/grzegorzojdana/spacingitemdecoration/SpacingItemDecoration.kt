// Stand-in for SpacingItemDecoration (not served): a small working replacement with only the
// members this app calls, written from the app's own calls.
package com.grzegorzojdana.spacingitemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a list or grid: each column gets the same share of the horizontal gaps, so
 * columns stay equal, rows are split by the vertical gap, and the edges go around the outside.
 */
class SpacingItemDecoration(var spacing: Spacing) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = state.itemCount
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        val row = position / spanCount
        val lastRow = (count - 1) / spanCount
        val edges = spacing.edges
        // p is each column's share of the edges and gaps: left(i) = L + i(g - p), right(i) = p - left(i).
        val p = (edges.left + edges.right + spacing.horizontal * (spanCount - 1)) / spanCount.toFloat()
        val left = edges.left + column * (spacing.horizontal - p)
        outRect.left = left.toInt()
        outRect.right = (p - left).toInt()
        outRect.top = if (row == 0) edges.top else spacing.vertical / 2
        outRect.bottom = if (row == lastRow) edges.bottom else spacing.vertical - spacing.vertical / 2
    }
}

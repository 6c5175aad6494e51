package com.taltetia

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A linear layout manager that leaves itemSpace pixels between neighbouring items. Subclasses
 * scale the children as they scroll.
 */
open class ScaleLayoutManager(
    context: Context,
    orientation: Int,
    private val itemSpace: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    private val spacing = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) <= 0) return
            if (orientation == HORIZONTAL) outRect.left = itemSpace else outRect.top = itemSpace
        }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        if (itemSpace > 0) view.addItemDecoration(spacing)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        view.removeItemDecoration(spacing)
        super.onDetachedFromWindow(view, recycler)
    }
}

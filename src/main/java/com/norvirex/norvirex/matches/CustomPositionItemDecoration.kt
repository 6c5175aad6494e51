/*
 * Places a RecyclerView's items at fixed spots by padding each one with offsets worked out from
 * parentWidth and parentHeight, which the caller must set before layout; while both are 0, every
 * offset is 0. getItemOffsets picks a layout by adapter item count: two items side by side in the
 * vertical middle, three as a top pair with one centered below, four as a 2x2 grid, and any other
 * count as two columns by three rows.
 */
package com.norvirex.norvirex.matches

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class CustomPositionItemDecoration : RecyclerView.ItemDecoration() {
    var parentWidth = 0
    var parentHeight = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, gets no offset.
        if (itemPosition == RecyclerView.NO_POSITION) return

        val adapter = parent.adapter
        val itemCount = adapter?.itemCount ?: 0
        when(itemCount){
            2-> handleTwoItems(outRect, itemPosition)
            3-> handleThreeItems(outRect, itemPosition)
            4-> handleFourItems(outRect, itemPosition)
            else -> handleDefault(outRect, itemPosition)
        }

    }

    /**
     * Each item is inset by the cells on its other sides. With width 1000 and height 900, position
     * 3 gives row 1, col 1 and cells of 500 by 300, so the rect is left 500, top 300, right 0,
     * bottom 300.
     */
    fun handleDefault(outRect: Rect, itemPosition: Int) {
        val row = itemPosition / 2
        val col = itemPosition % 2
        val cellWidth = parentWidth / 2
        val cellHeight = parentHeight / 3

        val left = col * cellWidth
        val top = row * cellHeight
        val right = (1 - col) * cellWidth
        val bottom = (2 - row) * cellHeight

        outRect.set(left, top, right, bottom)
    }

    fun handleTwoItems(outRect: Rect, itemPosition: Int) {
        when (itemPosition) {
            0 -> {
                val left = 0
                // A quarter of the height above and below keeps both items in the middle half
                // vertically.
                val top = parentHeight / 4
                val right = parentWidth / 2
                val bottom = parentHeight / 4
                outRect.set(left, top, right, bottom)
            }
            1 -> {
                val left = parentWidth / 2
                val top = parentHeight / 4
                val right = 0
                val bottom = parentHeight / 4
                outRect.set(left, top, right, bottom)
            }
        }
    }

    fun handleThreeItems(outRect: Rect, itemPosition: Int) {
        // Positions not listed in the when set no offset.
        when (itemPosition) {
            0 -> {
                val left = 0
                val top = 0
                val right = parentWidth / 2
                val bottom = parentHeight / 2
                outRect.set(left, top, right, bottom)
            }
            1 -> {
                val left = parentWidth / 2
                val top = 0
                val right = 0
                val bottom = parentHeight / 2
                outRect.set(left, top, right, bottom)
            }
            2 -> {
                // Equal quarter-width insets on both sides center the third item under the top
                // pair.
                val left = parentWidth / 4
                val top = parentHeight / 2
                val right = parentWidth / 4
                val bottom = 0
                outRect.set(left, top, right, bottom)
            }
        }
    }

    fun handleFourItems(outRect: Rect, itemPosition: Int) {
        when (itemPosition) {
            0 -> {
                val left = 0
                val top = 0
                val right = parentWidth / 2
                val bottom = parentHeight / 2
                outRect.set(left, top, right, bottom)
            }
            1 -> {
                val left = parentWidth / 2
                val top = 0
                val right = 0
                val bottom = parentHeight / 2
                outRect.set(left, top, right, bottom)
            }
            2 -> {
                val left = 0
                val top = parentHeight / 2
                val right = parentWidth / 2
                val bottom = 0
                outRect.set(left, top, right, bottom)
            }
            3 -> {
                val left = parentWidth / 2
                val top = parentHeight / 2
                val right = 0
                val bottom = 0
                outRect.set(left, top, right, bottom)
            }
        }
    }
}

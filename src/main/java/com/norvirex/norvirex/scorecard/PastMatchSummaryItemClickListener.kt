package com.norvirex.norvirex.scorecard

import android.view.View
import com.norvirex.norvirex.model.scorecard.PastMatchSummaryCardItem

/**
 * Taps inside a card of the past match summary: itemPosition is the card, adapterPosition the row
 * inside the card's own list, cardItem that row (null where the card's rows are no players).
 */
interface PastMatchSummaryItemClickListener {
    fun onItemClick(itemPosition: Int, adapterPosition: Int, cardItem: PastMatchSummaryCardItem?)

    fun onItemChildClick(view: View?, itemPosition: Int, adapterPosition: Int, cardItem: PastMatchSummaryCardItem?)
}

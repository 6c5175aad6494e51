package com.norvirex.norvirex.scorecard

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MatchNote

/** A note of the match info tab: its inning (and ball, for a scorer's note) and its text. */
open class MatchNoteRowAdapter(layoutResId: Int, data: List<MatchNote>?, val context: Context?) :
    BaseQuickAdapter<MatchNote, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: MatchNote) {
        helper.setText(R.id.tvTitle, title(item))
        helper.setText(R.id.tvNote, item.data)
    }

    open fun title(item: MatchNote): String = if (item.inning > 0) Utils.getInningText(item.inning) else ""
}

/** The match notes of the info tab. */
class MatchNotesAdapterV1(layoutResId: Int, data: List<MatchNote>?, context: Context?) :
    MatchNoteRowAdapter(layoutResId, data, context)

/** The scorer's notes, each at the ball it was written. */
class ScorerNotesAdapterV1(layoutResId: Int, data: List<MatchNote>?, context: Context?) :
    MatchNoteRowAdapter(layoutResId, data, context) {
    override fun title(item: MatchNote): String =
        super.title(item) + if (Utils.isEmptyString(item.ball)) "" else "  (${item.ball})"
}

/** Close of play: the day it ended and where the game stood. */
class CloseOfPlayAdapterV1(layoutResId: Int, data: List<MatchNote>?, context: Context?) :
    MatchNoteRowAdapter(layoutResId, data, context) {
    override fun title(item: MatchNote): String = if (item.day > 0) "Day ${item.day}" else super.title(item)
}

package com.norvirex.norvirex.scorecard

import android.content.Context
import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.scorecard.CloseOfPlay
import com.norvirex.norvirex.model.scorecard.MatchNote

/** A note of the match info tab: the heading its group got (team or day) and its text, which may hold HTML. */
class MatchNotesAdapterV1(layoutResId: Int, data: List<MatchNote>?, val context: Context?) :
    BaseQuickAdapter<MatchNote, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: MatchNote) {
        helper.setText(R.id.tvTitle, item.matchNoteTitle)
        helper.setText(R.id.tvNote, Html.fromHtml(item.getNote() ?: ""))
    }
}

/** The scorer's notes, each under the inning it was written in. */
class ScorerNotesAdapterV1(layoutResId: Int, data: List<MatchNote>?, val context: Context?) :
    BaseQuickAdapter<MatchNote, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: MatchNote) {
        val inning = item.getInning() ?: 0
        helper.setText(R.id.tvTitle, if (inning > 0) Utils.getInningText(inning) else item.matchNoteTitle)
        helper.setText(R.id.tvNote, Html.fromHtml(item.getNote() ?: ""))
    }
}

/** Close of play: the day (and its date) it ended and where the game stood. */
class CloseOfPlayAdapterV1(layoutResId: Int, data: List<CloseOfPlay>?, val context: Context?) :
    BaseQuickAdapter<CloseOfPlay, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: CloseOfPlay) {
        val day = if ((item.day ?: 0) > 0) "Day ${item.day}" else ""
        helper.setText(R.id.tvTitle, if (Utils.isEmptyString(item.matchDayDate)) day else "$day (${item.matchDayDate})")
        helper.setText(R.id.tvNote, Html.fromHtml(item.note ?: ""))
    }
}

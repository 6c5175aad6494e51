/*
 * Draws each answer as a card: accent-coloured with white text and a visible tick when selected,
 * white with grey text and no tick otherwise. The host activity sets the pick through
 * onQuestionSelect, which redraws every row.
 */
package com.norvirex.norvirex.quiz

import android.content.Context
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.QuizAnswer

/**
 * A poll's answers to vote from: a tap picks one (selectedPos), which is drawn highlighted.
 */
class PollAnswersAdapter(val context: Context, answers: List<QuizAnswer>) :
    BaseQuickAdapter<QuizAnswer, BaseViewHolder>(R.layout.raw_poll_answer, answers) {

    /** -1 until an answer is picked. */
    @JvmField
    var selectedPos = -1

    @JvmField
    var isReadMode = false

    override fun convert(holder: BaseViewHolder, item: QuizAnswer) {
        holder.setText(R.id.tvAnswer, item.answer)
        // In read mode an answer's stored isAnswered value of 1 decides. Otherwise only the row at
        // selectedPos is selected, so at -1 no row is highlighted.
        val selected = if (isReadMode) item.isAnswered == 1 else holder.layoutPosition == selectedPos
        holder.getView<CardView>(R.id.card_view).setCardBackgroundColor(
            ContextCompat.getColor(mContext, if (selected) R.color.colorAccent else R.color.white)
        )
        holder.setTextColor(R.id.tvAnswer, ContextCompat.getColor(mContext, if (selected) R.color.white else R.color.grayscale80))
        holder.setGone(R.id.imgSelected, selected)
    }

    fun onQuestionSelect(position: Int) {
        selectedPos = position
        // A full refresh is needed so the previously selected row is redrawn without its
        // highlight.
        notifyDataSetChanged()
    }
}

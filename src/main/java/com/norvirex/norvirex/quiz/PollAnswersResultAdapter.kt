package com.norvirex.norvirex.quiz

import android.content.Context
import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.QuizAnswer

/**
 * A poll's result: each answer with its share of the votes as a bar and a percentage; the answer
 * the user voted for is ticked.
 */
class PollAnswersResultAdapter(val context: Context, answers: List<QuizAnswer>) :
    BaseQuickAdapter<QuizAnswer, BaseViewHolder>(R.layout.raw_poll_answer_result, answers) {

    override fun convert(holder: BaseViewHolder, item: QuizAnswer) {
        holder.setText(R.id.tvAnswer, item.answer)
        val percentage = item.percentage?.trim()?.removeSuffix("%")?.toDoubleOrNull() ?: 0.0
        holder.setText(R.id.tvPercentage, "${item.percentage?.trim()?.removeSuffix("%") ?: "0"}%")
        val bar = holder.getView<ProgressBar>(R.id.progressPercentage)
        bar.max = 100
        bar.progress = percentage.toInt()
        holder.setGone(R.id.imgSelected, item.isAnswered == 1)
    }
}

package com.norvirex.norvirex.scorecard

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.OverBall
import com.norvirex.norvirex.model.OverCommentaryData

/**
 * The over-by-over view of the commentary: each over's number, its balls in order (W for a wicket,
 * the runs with the extra's code otherwise), the over's runs, and who batted and bowled it.
 */
class OverCommentaryAdapterKt(layoutResId: Int, data: List<OverCommentaryData>?, val context: Context?) :
    BaseQuickAdapter<OverCommentaryData, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: OverCommentaryData) {
        val balls = item.balls ?: arrayListOf()
        helper.setText(R.id.tvOverNumber, "Over " + (item.overNumber ?: 0))
        helper.setText(R.id.tvBalls, balls.joinToString("  ") { ballText(it) })
        helper.setText(R.id.tvOverRuns, balls.sumOf { (it.run ?: 0) + (it.extraRun ?: 0) }.toString() + " runs")
        helper.setText(R.id.tvBatters, item.batsmen?.joinToString(", ") { it.playerName ?: "" } ?: "")
        helper.setText(R.id.tvBowlers, item.bowlers?.joinToString(", ") { it.playerName ?: "" } ?: "")
    }

    companion object {
        fun ballText(ball: OverBall): String {
            if ((ball.dismissTypeId ?: 0) > 0) return "W"
            val runs = (ball.run ?: 0) + (ball.extraRun ?: 0)
            val code = ball.extraTypeCode
            return if (Utils.isEmptyString(code)) runs.toString() else runs.toString() + code!!.lowercase()
        }
    }
}

package com.norvirex.norvirex.scorecardedit

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.OnMatchOverClickListner
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.OverBall
import com.norvirex.norvirex.model.OverCommentaryData
import com.norvirex.norvirex.model.PlayerDetail

/**
 * The overs of one innings on the scorecard editor: each row shows the over number, its bowler
 * (a child click the screen handles to change the bowler), its balls and its batters. A tap on a
 * ball or a batter goes to the [listener] with its position, the over's position and the innings.
 */
class OverEditScorecardAdapterKt(
    layoutResId: Int,
    data: ArrayList<OverCommentaryData>,
    val listener: OnMatchOverClickListner,
    val inning: Int
) : BaseQuickAdapter<OverCommentaryData, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: OverCommentaryData) {
        helper.setText(R.id.tvOver, mContext.getString(R.string.over, item.over))
        helper.setText(R.id.tvBowler, item.bowlers?.joinToString(", ") { it.playerName ?: "" } ?: "")
        helper.addOnClickListener(R.id.tvBowler)
        val overPosition = helper.adapterPosition

        val balls = helper.getView<RecyclerView>(R.id.recycleBalls)
        balls.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        balls.adapter = object : BaseQuickAdapter<OverBall, BaseViewHolder>(R.layout.raw_edit_scorecard_ball, item.balls ?: ArrayList()) {
            override fun convert(ballHelper: BaseViewHolder, ball: OverBall) {
                ballHelper.setText(R.id.tvBall, ballText(ball))
                ballHelper.itemView.setOnClickListener {
                    listener.onBallClick(ball, ballHelper.adapterPosition, overPosition, inning)
                }
            }
        }

        val batsmen = helper.getView<RecyclerView>(R.id.recycleBatsman)
        batsmen.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        batsmen.adapter = object : BaseQuickAdapter<PlayerDetail, BaseViewHolder>(R.layout.raw_edit_scorecard_batsman, item.batsmen ?: ArrayList()) {
            override fun convert(batsmanHelper: BaseViewHolder, player: PlayerDetail) {
                batsmanHelper.setText(R.id.tvPlayerName, player.playerName)
                batsmanHelper.itemView.setOnClickListener {
                    listener.onBatsmanClick(player, batsmanHelper.adapterPosition, overPosition, inning)
                }
            }
        }
    }

    /** A ball as the scorecard shows it: "W" for a wicket, else the runs, with the extra's code ("WD+1"). */
    private fun ballText(ball: OverBall): String {
        if ((ball.dismissTypeId ?: 0) > 0) {
            return "W"
        }
        if ((ball.extraTypeId ?: 0) > 0) {
            val runs = (ball.extraRun ?: 0) + (ball.run ?: 0)
            return (ball.extraTypeCode ?: "") + if (runs > 0) "+$runs" else ""
        }
        return (ball.run ?: 0).toString()
    }
}

package com.norvirex.norvirex.insights.adapter

import android.graphics.Color
import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.TopFivePartnership

/**
 * The player's five best partnerships: each row has the total, both batters' runs (balls) with a
 * bar scaled to the highest score in the list, and, when expanded, the match it was made in.
 */
class TopFivePartnershipAdapter(layoutResId: Int, data: List<TopFivePartnership>?) :
    BaseQuickAdapter<TopFivePartnership, BaseViewHolder>(layoutResId, data?.toMutableList()) {

    private var maximum = 0f
    private var graphConfig: GraphConfig? = null

    /** The highest single score in the list: the bars are drawn as a share of it. */
    fun setMaximum(maximum: Float) {
        this.maximum = maximum
    }

    /** The config's first two colours paint player A's and player B's bars. */
    fun setGraphConfig(graphConfig: GraphConfig?) {
        this.graphConfig = graphConfig
    }

    override fun convert(holder: BaseViewHolder, item: TopFivePartnership) {
        holder.setText(R.id.tvTotalRuns, "${item.totalRuns ?: 0} (${item.totalBalls ?: 0})")
        holder.setText(R.id.tvPlayerAName, item.playerAName)
        holder.setText(R.id.tvPlayerBName, item.playerBName)
        holder.setText(R.id.tvPlayerARuns, "${item.playerARuns ?: 0} (${item.playerABalls ?: 0})")
        holder.setText(R.id.tvPlayerBRuns, "${item.playerBRuns ?: 0} (${item.playerBBalls ?: 0})")
        holder.setText(R.id.tvMatch, "${item.teamAName} vs ${item.teamBName}")
        holder.setText(
            R.id.tvDate,
            Utils.changeDateformate(item.matchDateTime, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yy")
        )
        setBar(holder.getView(R.id.progressPlayerA), item.playerARuns, 0)
        setBar(holder.getView(R.id.progressPlayerB), item.playerBRuns, 1)
        holder.addOnClickListener(R.id.lnrExpandedView)
    }

    private fun setBar(bar: ProgressBar?, runs: Int?, colorIndex: Int) {
        bar ?: return
        bar.max = 100
        bar.progress = if (maximum > 0f) ((runs ?: 0) * 100f / maximum).toInt() else 0
        graphConfig?.color?.getOrNull(colorIndex)?.let {
            try {
                bar.progressTintList = android.content.res.ColorStateList.valueOf(Color.parseColor(it))
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }
}

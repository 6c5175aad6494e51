package com.norvirex.norvirex.insights.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.YearByYearStatsData

/**
 * The year-by-year table of a player: one row per year (the last row is the career total) with
 * matches, innings and either runs, average and strike rate (batting) or wickets, economy and
 * average (bowling).
 */
class BattingYearByYearStatsAdapterKt(
    layoutResId: Int,
    data: List<YearByYearStatsData>?,
    private val type: Int
) : BaseQuickAdapter<YearByYearStatsData, BaseViewHolder>(layoutResId, data) {

    private var canUsePlayerRanking = false

    /** Whether the player's ranking may be shown beside the figures. */
    fun setCanUsePlayerRanking(canUse: Boolean?) {
        canUsePlayerRanking = canUse == true
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: YearByYearStatsData) {
        holder.setText(R.id.tvYear, item.year)
        holder.setText(R.id.tvMatches, item.matches)
        holder.setText(R.id.tvInnings, item.innings)
        if (type == BOWLING_INSIGHTS) {
            holder.setText(R.id.tvRuns, item.wickets)
            holder.setText(R.id.tvAverage, item.economy)
            holder.setText(R.id.tvSr, item.average)
        } else {
            holder.setText(R.id.tvRuns, item.runs)
            holder.setText(R.id.tvAverage, item.average)
            holder.setText(R.id.tvSr, item.sr)
        }
    }

    companion object {
        const val BATTING_INSIGHTS = 1
        const val BOWLING_INSIGHTS = 2
    }
}

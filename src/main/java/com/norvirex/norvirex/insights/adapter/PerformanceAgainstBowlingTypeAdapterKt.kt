package com.norvirex.norvirex.insights.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeData

/**
 * A batter's figures against each bowling type: average, strike rate and dismissals per type. In
 * the pace-vs-spin view a row is a dismissal type with its count against pace and against spin.
 * The list is the caller's own, so sorting it in place and notifying reorders the rows.
 */
class PerformanceAgainstBowlingTypeAdapterKt(
    layoutResId: Int,
    data: List<PerformanceAgainstBowlingTypeData>?,
    private val type: Int
) : BaseQuickAdapter<PerformanceAgainstBowlingTypeData, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: PerformanceAgainstBowlingTypeData) {
        if (type == TOURNAMENT_INSIGHT_PACE_VS_SPIN) {
            holder.setText(R.id.tvBowlingType, item.dismissType)
            holder.setText(R.id.tvAverage, item.pace)
            holder.setText(R.id.tvStrikeRate, item.spin)
            holder.setGone(R.id.tvWicket, false)
        } else {
            holder.setText(R.id.tvBowlingType, item.bowlingType)
            holder.setText(R.id.tvAverage, item.average)
            holder.setText(R.id.tvStrikeRate, item.strikeRate)
            holder.setText(R.id.tvWicket, item.wicket)
            holder.setGone(R.id.tvWicket, type == BATTING_INSIGHTS_BOWLING_TYPE)
        }
    }

    companion object {
        const val BATTING_INSIGHTS_BOWLING_TYPE = 1
        const val BATTING_COMPARE_BATSMEN_VS_BOWLER = 2
        const val TOURNAMENT_INSIGHT_PACE_VS_SPIN = 3
    }
}

/*
 * Binds each BattingPerformanceAgainstData to one row, with a text view per figure. A missing
 * count shows as 0 and a missing average or strike rate as 0.00, so no figure is left blank. Both
 * ratios go through decimal to get the same two-place format.
 */
package com.norvirex.norvirex.insights.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.BattingPerformanceAgainstData
import java.util.Locale

/**
 * A batter against spin and against pace: one row per bowling type with runs, average, strike
 * rate, fours, sixes and outs.
 */
class BattingPerformanceAgainstAdapterKt(layoutResId: Int, data: List<BattingPerformanceAgainstData>?) :
    BaseQuickAdapter<BattingPerformanceAgainstData, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: BattingPerformanceAgainstData) {
        holder.setText(R.id.tvBowlingType, item.bowlingType)
        holder.setText(R.id.tvRuns, (item.runs ?: 0).toString())
        holder.setText(R.id.tvAverage, decimal(item.average))
        holder.setText(R.id.tvStrikeRate, decimal(item.strikeRate))
        holder.setText(R.id.tvFours, (item.fours ?: 0).toString())
        holder.setText(R.id.tvSixes, (item.sixes ?: 0).toString())
        holder.setText(R.id.tvOuts, (item.outs ?: 0).toString())
    }

    /**
     * Locale.US keeps the decimal point a dot on every device locale. For example, 34.567 becomes
     * "34.57" and null becomes "0.00".
     */
    private fun decimal(value: Double?): String = String.format(Locale.US, "%.2f", value ?: 0.0)
}
